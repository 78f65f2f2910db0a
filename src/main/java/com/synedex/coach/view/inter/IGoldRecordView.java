/*
 * Extends the generic result callbacks with two more, for gold store data and for gold info.
 */
package com.synedex.coach.view.inter;

import com.synedex.coach.bean.GoldInfoBean;
import com.synedex.coach.bean.GoldStoreBean;

public interface IGoldRecordView<T> extends ICurrencyView<T> {

    void onGoldStoreUrl(GoldStoreBean goldStoreUrlBean);

    void onGoldInfo(GoldInfoBean goldInfoBean);
}
