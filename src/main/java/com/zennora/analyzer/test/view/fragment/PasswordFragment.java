/*
 * The loader is created in initView and reports back through onPasswordsLoaded, which installs or
 * refreshes the PasswordAdapter. Search text posts a filter onto the list, which is applied only
 * while the list is idle; the scroll listener keeps scrollState current for that check. A notice
 * is shown until it is tapped, after which a preference keeps it hidden. The imported R is the
 * support design library's, used for the search view's inner text field, while the app's R is
 * written out in full.
 */
package com.zennora.analyzer.test.view.fragment;

import android.os.Bundle;
import android.support.design.R;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.zennora.analyzer.databinding.PasswordBase;
import com.zennora.analyzer.test.common.util.PrefsHelper;
import com.zennora.analyzer.test.callback.WifiPasswordCallback;
import com.zennora.analyzer.test.impl.WifiPasswordLoader;
import com.zennora.analyzer.test.model.WifiPassword;
import com.zennora.analyzer.test.view.adapter.PasswordAdapter;
import com.zennora.base.fragment.BaseFragment;
import com.zennora.base.log.Logger;

import java.util.ArrayList;

/**
 * Lists stored Wi-Fi passwords from WifiPasswordLoader and filters them by the search text.
 */
public class PasswordFragment extends BaseFragment<PasswordBase> implements SearchView.OnQueryTextListener, View.OnClickListener,WifiPasswordCallback {
    private WifiPasswordLoader loader;
    private PasswordAdapter passwordAdapter;
    /**
     * Last state reported by the scroll listener. It starts idle, so filtering works before any
     * scroll.
     */
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    @Override
    protected int getLayoutId() {
        return com.wifitest.nettools.wifi.R.layout.fragment_password;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The preference defaults to true, so the notice shows until onClick stores false.
        if (PrefsHelper.getInstance().getBoolean("password_notice_show", true)) {
            binding.tvPasswordNotice.setVisibility(View.VISIBLE);
        }
        binding.rlvPassword.setLayoutManager(new LinearLayoutManager(getContext()));
        loader = new WifiPasswordLoader(getContext());
        loader.loadPasswords(this);
        // search_src_text comes from the support library's R, which is why that R is imported; the
        // inner text field's size is set to 14.
        SearchView.SearchAutoComplete searchEditText = (SearchView.SearchAutoComplete) binding.svPassword.findViewById(R.id.search_src_text);
        searchEditText.setTextSize(14.0F);
    }

    @Override
    public void onPasswordsLoaded(ArrayList<WifiPassword> passwords) {
        // A load into a new list view (the first, or after the view is recreated) makes an adapter
        // of the loaded list; a later load into the same view just notifies it.
        if (passwordAdapter == null || binding.rlvPassword.getAdapter() == null) {
            passwordAdapter = new PasswordAdapter(getContext(), passwords);
            binding.rlvPassword.setAdapter(passwordAdapter);
        } else {
            passwordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListener() {
        binding.svPassword.setOnQueryTextListener(this);
        binding.tvPasswordNotice.setOnClickListener(this);
        binding.rlvPassword.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.debug("scrolltest", newState + "...");
                scrollState = newState;
            }
        });
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        // The filter runs after the list's pending work. A query arriving while the list drags or
        // settles is dropped, not delayed. passwordAdapter must already exist, which needs
        // onPasswordsLoaded to have run.
        binding.rlvPassword.post(new Runnable() {
            @Override
            public void run() {
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    passwordAdapter.getFilter().filter(query);
                }
            }
        });
        // Returning false lets the SearchView run its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String query) {
        binding.rlvPassword.post(new Runnable() {
            @Override
            public void run() {
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    passwordAdapter.getFilter().filter(query);
                }
            }
        });
        // Same idle check as on submit; each change filters with the whole current text.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops focus from the search field so it is not still focused when the fragment returns.
        binding.svPassword.clearFocus();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.wifitest.nettools.wifi.R.id.tv_password_notice) {
            binding.tvPasswordNotice.setVisibility(View.GONE);
            // Stored so initView keeps the notice hidden on later visits.
            PrefsHelper.getInstance().putBoolean("password_notice_show", false);
        }
    }
}
