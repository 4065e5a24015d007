/*
 * Integer constants for goods sale states, in two separate sets: the STATUS_ values run from 0 to
 * 6, and the YS_ and XH_ codes run from 0 to 10. Because the ranges overlap, a bare number doesn't
 * tell which set it belongs to.
 */
package com.dallevex.red.ui.library.detail;

public interface IGoodsSaleStatus {

    int STATUS_NONE = 0;
    int STATUS_ADVANCE_NOTICING = 1;
    int STATUS_ADVANCE_NOTICE_END = 2;
    int STATUS_SELLING = 3;
    int STATUS_PRE_SALE = 4;
    int STATUS_PAY_DEPOSIT = 5;
    int STATUS_PAY_BALANCE = 6;


    int YS_QKYS_YUGAO_ING = 0; //[前开预售]预告中 0
    int YS_QKYS_YUGAO_END = 1; //[前开预售]预告结束 1
    int YS_QKYS_YUSHOU_ING = 2; //[前开预售]预售中 2

    int YS_DJWK_YUGAO_ING = 3;  //[定价尾款]预告中 3
    int YS_DJWK_YUGAO_END = 4; //[定价尾款]预告结束 4
    int YS_DJWK_PAIDINGJIN = 5; //[定价尾款]排定金 5
    int YS_DJWK_BUWEIKUAN = 6; //[定价尾款]补尾款 6

    int XH_YUGAO_ING = 7; // [先货]预告中7
    int XH_YUGAO_END = 8; //[先货]预告结束8
    int XH_SHOUMAI_ING = 9; //[先货]售卖中9
    int XH_ZANBUSHOUMAI = 10; //[先货]暂不售卖10
}
