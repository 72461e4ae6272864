/*
 * Fragment that downloads a plain-text statement over HTTP when its data is initialised, and shows
 * it in one TextView bound by ButterKnife.
 */
package com.milebex.android.act.legal;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.milebex.android.R;
import com.milebex.android.ui.fragment.BaseFragment;
import com.milebex.android.util.http.HttpUtils;
import com.milebex.android.util.http.TextCallback;

public class LegalFragment extends BaseFragment{

    @BindView(R.id.tv_legal)
    TextView tvLegal;

    @Override
    public int getLayoutId() {
        return R.layout.activity_legal;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadStatement();
    }

    private void loadStatement() {
        HttpUtils.get("http://static.reader.example/statement.txt", null, new TextCallback() {
            @Override
            public void onResult(String result) {
                // A null result is ignored, which leaves the TextView as the layout set it.
                if (result != null) {
                    tvLegal.setText(result);
                }
            }
        });
    }
}
