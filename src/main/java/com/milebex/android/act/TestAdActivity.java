/*
 * Screen that inflates a test ad layout and binds its banner container through ButterKnife, then
 * only logs from patchBannerAd.
 */
package com.milebex.android.act;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liuguangqiang.support.utils.Logger;
import com.milebex.android.R;
import com.milebex.android.act.BaseActivity;

public class TestAdActivity extends BaseActivity {
    @BindView(R.id.layout_banner_add)
    RelativeLayout layoutAdBanner;

    private void patchBannerAd() {
        Logger.i("patchBannerAd");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_ad);
        // This must follow setContentView, because binding looks up layout_banner_add in the
        // inflated view tree; before this call the field is null.
        ButterKnife.bind(this);

        patchBannerAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
