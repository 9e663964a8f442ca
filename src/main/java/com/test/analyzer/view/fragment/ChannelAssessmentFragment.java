/*
 * Scores every channel of one band with AccessPointScanner and lists the channels with star
 * ratings. It also shows the connected SSID, the current channel with its score, and a
 * comma-separated list of recommended channels. The two band tabs each restyle both tabs and
 * refill the list through showChannelList and buildChannelList. updateView reuses that path by
 * calling performClick on the tabs. updateView runs from initView, and again on each resume while
 * the fragment is marked visible to the user, and each run creates a fresh adapter. Tapping the
 * root view or any row shows an ad and then opens the signal info screen.
 */
package com.test.analyzer.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.test.analyzer.R;
import com.test.analyzer.binding.AssessmentBindingBase;
import com.test.analyzer.data.ChannelInfo;
import com.test.analyzer.utils.AccessPointScanner;
import com.test.analyzer.utils.ChannelUtils;
import com.test.analyzer.utils.SignalInfoLauncher;
import com.test.analyzer.utils.WifiHelper;
import com.test.analyzer.view.AssessmentStarsFrameLayout;
import com.zennora.base.ad.AdManager;
import com.zennora.base.ad.ResultCallback;
import com.zennora.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ChannelAssessmentFragment extends BaseFragment<AssessmentBindingBase> {

    private ChannelListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_assessment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Exactly one tab gets its chosen background, and the adapter is refilled with scores for
        // that band.
        binding.tvAssessment2g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvAssessment2g.setBackgroundResource(R.drawable.text_2g_bg_choose);
                binding.tvAssessment5g.setBackgroundResource(R.drawable.text_5g_bg);
                showChannelList(ChannelInfo.Ranges.Channel_2G);
            }
        });

        binding.tvAssessment5g.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.tvAssessment2g.setBackgroundResource(R.drawable.text_2g_bg);
                binding.tvAssessment5g.setBackgroundResource(R.drawable.text_5g_bg_choose);
                showChannelList(ChannelInfo.Ranges.Channel_5G);
            }
        });

        updateView();
    }

    @Override
    protected void initListener() {
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the ad attempt, SignalInfoLauncher.launch gets true when the ad was not
                // shown.
                AdManager.getInstance().showAd(new ResultCallback() {
                    @Override
                    public void onResult(boolean showSuccess) {
                        SignalInfoLauncher.launch(context, !showSuccess);
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Holds the last value passed to setUserVisibleHint. It starts false, so onResume skips
     * updateView until a true hint has arrived.
     */
    private boolean userVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userVisible) {
            updateView();
        }
    }

    private void updateView() {
        String ssid = WifiHelper.getSsid(context.getApplicationContext());
        // A null or empty SSID leaves the previously shown text in place.
        if (!TextUtils.isEmpty(ssid)) {
            binding.tvAssessmentConnected.setText(ssid);
        }

        // A new adapter replaces the old one on every call. The tab clicks below must come after
        // this line so that showChannelList writes into this adapter.
        adapter = new ChannelListAdapter();
        binding.rvAssessmentList.setAdapter(adapter);
        binding.rvAssessmentList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // The list and its tab always start on 2.4 GHz. The end of this method switches to 5 GHz
        // if the current channel is in that band.
        binding.tvAssessment2g.performClick();

        // When there is no current channel, the current-channel text and stars keep their earlier
        // values, and the recommendations fall back to 2.4 GHz.
        ChannelInfo channelInfo = AccessPointScanner.getInstance(context).getCurrentChannel();
        if (channelInfo != null) {
            binding.tvAssessmentCurrentChannel.setText("" + channelInfo.channel);
            binding.assessmentStars.setStar(AccessPointScanner.getInstance(context).getChannelScore(channelInfo.channel));
        }

        String recommendChannelStrs = "";
        List<ChannelScore> channelScoreList = null;
        // Recommendations follow the band of the current channel (2.4 GHz when there is none),
        // not the tab the user has selected.
        if (channelInfo == null || ChannelInfo.Ranges.Channel_2G.equals(channelInfo.range)) {
            channelScoreList = buildChannelList(ChannelInfo.Ranges.Channel_2G);
        } else {
            channelScoreList = buildChannelList(ChannelInfo.Ranges.Channel_5G);
        }

        // Recommend up to 11 channels that have the best score
        if (channelScoreList != null) {
            // index counts only accepted channels, and the loop still visits every entry. For
            // example, if channels 1, 6 and 11 score 10, the string becomes "1,6,11,", and the
            // trailing comma is trimmed below.
            int index = 0;
            for (ChannelScore score : channelScoreList) {
                if (score.score == 10 && index < 11) {
                    recommendChannelStrs += score.channel + ",";
                    index += 1;
                }
            }
        }

        // If no channel scored 10, the string stays empty and the recommendation text is cleared.
        if (recommendChannelStrs.endsWith(",")) {
            recommendChannelStrs = recommendChannelStrs.substring(0, recommendChannelStrs.length() - 1);
        }

        binding.tvAssessmentRecommendChannel.setText(recommendChannelStrs);

        if (channelInfo != null && ChannelInfo.Ranges.Channel_5G.equals(channelInfo.range)) {
            binding.tvAssessment5g.performClick();
        }
    }

    private void showChannelList(ChannelInfo.Ranges ranges) {
        List<ChannelScore> channelScoreList = buildChannelList(ranges);
        // The adapter is null only before updateView first runs. Until then a tab click builds the
        // list and discards it.
        if (adapter != null) {
            adapter.setData(channelScoreList);
        }
    }

    /**
     * Scores each channel of the band in the order ChannelUtils returns them, calling
     * getChannelScore once per channel. Only Channel_2G and Channel_5G set channels, and both
     * callers pass one of these two.
     */
    private List<ChannelScore> buildChannelList(ChannelInfo.Ranges ranges) {
        List<Integer> channels = null;
        if (ChannelInfo.Ranges.Channel_2G.equals(ranges)) {
            channels = ChannelUtils.get2GChannels();
        } else if (ChannelInfo.Ranges.Channel_5G.equals(ranges)) {
            channels = ChannelUtils.get5GChannels();
        }

        List<ChannelScore> channelScoreList = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            ChannelScore score = new ChannelScore();
            score.channel = channels.get(i);
            score.score = AccessPointScanner.getInstance(context).getChannelScore(channels.get(i));

            channelScoreList.add(score);
        }
        return channelScoreList;
    }

    /**
     * Binds a ChannelScore list to rows through an anonymous ViewHolder. It looks up each row's
     * channel and star views by id on every bind.
     */
    private class ChannelListAdapter extends RecyclerView.Adapter {

        private List<ChannelScore> items;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = context.getLayoutInflater().inflate(R.layout.assessment_list_item, parent, false);
            return new RecyclerView.ViewHolder(view) {};
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // items is non-null here, because getItemCount returns 0 until setData has supplied a
            // list.
            ChannelScore score = items.get(position);

            TextView tvChannel = (TextView) holder.itemView.findViewById(R.id.assessment_list_item_channel);
            tvChannel.setText(score.channel + "");

            AssessmentStarsFrameLayout assessmentStars = (AssessmentStarsFrameLayout) holder.itemView.findViewById(R.id.assessment_list_item_assess_stars);
            assessmentStars.setStar(score.score);

            // A fresh listener is set on each bind. The tapped row's channel is not passed on, so
            // every row launches the same screen as a root tap.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdManager.getInstance().showAd(new ResultCallback() {
                        @Override
                        public void onResult(boolean showSuccess) {
                            SignalInfoLauncher.launch(context, !showSuccess);
                        }
                    });
                }
            });
        }

        public void setData(List<ChannelScore> items) {
            this.items = items;
            // The whole list is replaced, so all rows are redrawn.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            if (items != null) {
                return items.size();
            }
            return 0;
        }
    }

    /**
     * Pairs a channel number with its AccessPointScanner score. updateView treats 10 as the top
     * score.
     */
    private class ChannelScore {
        private int channel;
        private int score;
    }
}
