/*
 * String page-name constants; a value passed to FlutterRouter.openPage becomes its fl_pagename
 * query parameter, so the value, not the constant name, is what matters.
 */
package com.dallevex.red.flutter;

public interface IFlutterPage {

    String PHOTOGRAPHER_POST_LIST = "PhotographerList";
    String GOODS_SHAPE_LIST = "GoodsShapeList";
    String GOODS_NOTICE_LIST = "GoodsNoticeList";

    String GOODS_ALBUM_LIST = "GoodsAlbumList";
    String GOODS_ALBUM_DETAIL = "GoodsAlbumDetail";
    String GOODS_BRAND_LIST = "BrandList";
    String GOODS_CLAIM_PAGE = "ShopClaimPage";
    String GOODS_NEW_ZOOM = "NewsZoom";//资讯查看大图

    String ACCOUNT_CANCELLATION = "AccountCancellation";//注销账号
    String ACCOUNT_DESTROY_CANCEL = "AccountDestroyCancel";//注销账号解除页
}
