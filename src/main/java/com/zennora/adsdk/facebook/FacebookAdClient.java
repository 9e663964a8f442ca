/*
 * Loads a Facebook native ad for the placement and options held by an AdContext, and forwards
 * load, failure and click events to the context's listener. setAdContext must run before loadAd.
 * When the ad loads with auto-render off, the listener is told at once and nothing is drawn. With
 * auto-render on, the flag is cleared and a layout chosen by the ad model is inflated into the
 * options' container. The ad's text then fills that layout and the ad is registered for clicks
 * before the listener hears of the load. An optional light sweep then loops over the ad view.
 */
package com.zennora.adsdk.facebook;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adsdk.res.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.zennora.adsdk.AdContext;
import com.zennora.adsdk.facebook.api.AdClient;
import com.zennora.adsdk.log.AdLogger;

import java.util.ArrayList;
import java.util.List;

public class FacebookAdClient implements AdClient {

	private AdContext adContext;
	/**
	 * Replaced on every loadAd; the private onAdLoaded renders whichever ad was created last.
	 */
	private NativeAd nativeAd;
	@Override
	public void setAdContext(AdContext adContext) {
		this.adContext = adContext;
	}

	@Override
	public void loadAd() {
		String placementId = adContext.getPlacementId();
		nativeAd = new NativeAd(adContext.getOptions().getContext(), placementId);
		nativeAd.setAdListener(new NativeAdListener() {
			@Override
			public void onAdLoaded(Ad ad) {
				FacebookAdClient.this.onAdLoaded();
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				if (adContext.getListener() != null) {
					adContext.getListener().onAdFailed();
				}
			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}

			@Override
			public void onAdClicked(Ad ad) {
				if (adContext.getListener() != null) {
					adContext.getListener().onAdClicked();
				}
			}

			@Override
			public void onMediaDownloaded(Ad ad) {

			}
		});
		nativeAd.loadAd();
	}

	private View createAdView() {
		// The big layout is used when the ad model is null or is none of the four listed cases.
		int layoutId = R.layout.view_fb_ad_big;
		LayoutInflater layoutInflater = LayoutInflater.from(adContext.getOptions().getContext());
		if (adContext.getOptions().getAdModel() != null) {
			switch (adContext.getOptions().getAdModel()) {
				case AD_MODEL_LARGE:
					layoutId = R.layout.view_fb_ad_larget;
					break;
				case AD_MODEL_MIDDLE:
					layoutId = R.layout.view_fb_ad_middle;
					break;
				case AD_MODEL_LIGHT_MIDDLE:
					layoutId = R.layout.view_fb_ad_light_middle;
					break;
				case AD_MODEL_LIGHT_BIG:
					layoutId = R.layout.view_fb_ad_light_big;
					break;
			}
		}
		// Inflated with attachToRoot false, so the container only supplies layout params;
		// onAdLoaded adds the view itself.
		return layoutInflater.inflate(layoutId, adContext.getOptions().getContainer(), false);
	}

	private void onAdLoaded() {
		// With auto-render on, the listener hears of the load once, after rendering below.
		if (adContext.getListener() != null && !adContext.getOptions().isAutoRender()) {
			adContext.getListener().onAdLoaded();	// 广告加载成功
		}
		if (!adContext.getOptions().isAutoRender()) {
			return;
		}

		// Once cleared, a later load on the same options only notifies the listener and draws
		// nothing.
		adContext.getOptions().setAutoRender(false);	// 关闭自动渲染

		final View adView = createAdView();
		// Emptying the container first leaves only this ad view inside it.
		adContext.getOptions().getContainer().removeAllViews();
		adContext.getOptions().getContainer().addView(adView);

		Animation fadeIn = AnimationUtils.loadAnimation(adContext.getOptions().getContext(), android.R.anim.fade_in);
		adView.startAnimation(fadeIn); // 加载广告出现动画

		AdIconView iconView = (AdIconView) adView.findViewById(R.id.im_content_logo);
		MediaView mediaView = (MediaView) adView.findViewById(R.id.im_content_ad);
		TextView title = (TextView) adView.findViewById(R.id.tv_content_headline);
		TextView content = (TextView) adView.findViewById(R.id.tv_content_body);
		Button callToAction = (Button) adView.findViewById(R.id.btn_content_action);
		if (adContext.getOptions().isLightAnimEnabled()) {
			// The sweep starts one second after rendering, then reschedules itself.
			adView.postDelayed(new Runnable() {
				@Override
				public void run() {
					startLightAnimation(adView.findViewById(R.id.view_light), adView);
				}
			}, 1000);
		}

		List<View> clickableViewList = new ArrayList<>();
		// The call-to-action button is always clickable; the other four views are added only when
		// every part of the ad should be clickable.
		if (adContext.getOptions().isAllClickable()) {
			clickableViewList.add(content);
			clickableViewList.add(mediaView);
			clickableViewList.add(iconView);
			clickableViewList.add(title);
		}
		clickableViewList.add(callToAction);

		// Drops any earlier registration of this ad before registering the new views below.
		nativeAd.unregisterView();
		try {
			title.setText(nativeAd.getAdHeadline());
			content.setText(nativeAd.getAdBodyText());
			callToAction.setText(nativeAd.getAdCallToAction());
			LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
			AdChoicesView adChoicesView = new AdChoicesView(adContext.getOptions().getContext(), nativeAd, true);
			adChoicesContainer.addView(adChoicesView);
			// The container, not the inflated ad view, is registered as the ad's root view.
			nativeAd.registerViewForInteraction(adContext.getOptions().getContainer(), mediaView, iconView, clickableViewList);

			if (adContext.getListener() != null) {
				adContext.getListener().onAdLoaded();	// 广告加载成功
			}
		} catch(Exception e) {
			// On any exception while filling or registering, the error is only logged, and the
			// listener hears of neither a load nor a failure.
			AdLogger.error("WYFacebookClient onFacebookAdLoaded exception", e);
		}
	}

	// Sweeps the light view across the container, repeating every two seconds
	private void startLightAnimation(final View lightView, final View container) {
		try {
			// Moves in pixels from -50 to the container width minus 100; a 600 px wide container
			// gives -50 to 500.
			ObjectAnimator animator = ObjectAnimator.ofFloat(lightView, "translationX", -50, container.getMeasuredWidth() - 100);
			animator.setDuration(1000);

			// Seven evenly spaced keyframes over 1000 ms: the view fades in during the first
			// sixth, stays opaque, and fades out during the last sixth.
			ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(lightView, "alpha", 0, 1, 1, 1, 1, 1, 0);
			alphaAnimator.setDuration(1000);

			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.playTogether(animator, alphaAnimator);
			animatorSet.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {
					lightView.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					// The next sweep starts 2000 ms after this one ends, so sweeps begin three
					// seconds apart.
					lightView.postDelayed(new Runnable() {
						@Override
						public void run() {
							startLightAnimation(lightView, container);
						}
					}, 2000);
				}

				@Override
				public void onAnimationCancel(Animator animation) {

				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			});
			animatorSet.start();
		} catch (Exception e) {
			AdLogger.error("StartLightAnim Exception", e);
		}
	}
}
