package com.zenvivel.hgame.thirdsdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.zenvivel.hgame.thirdsdk";

  //登录成功返回给服务器
  public static final String LOGIN_TOKEN = "token";
  public static final String LOGIN_UID = "uid";


  // 可选
  public static final String PAY_AMOUNT = "amount"; //购买金额
  public static final String PAY_ROLEID= "roleId"; //角色ID
  public static final String PAY_ORDERID= "orderId"; //订单ID
  public static final String PAY_EXT= "ext"; //扩展信息
  public static final String PAY_PRODUCTNAME= "productName"; //商品名字
  public static final String PAY_PRODUCTDESC= "productDesc"; //商品描述
  public static final String PAY_SERVERID= "serverId"; //服务器ID



}
