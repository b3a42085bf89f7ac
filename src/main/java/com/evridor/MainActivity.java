/*
 * Builds OpMain in onCreate from the billing key and the product list, then forwards each life
 * cycle step to it. Start and resume reach OpMain after the superclass, and pause, stop and
 * destroy reach it before the superclass. onDestroy also calls OpMain.finish.
 */
package com.evridor;

import android.os.Bundle;

import com.google.example.games.basegameutils.BaseGameActivity;

/**
 * The launcher activity: it creates OpMain, the bridge that the native game calls, and hands it
 * the life cycle.
 */
public class MainActivity extends BaseGameActivity {
	/** The store's billing key; none is made up. */
	private static final String BILLING_KEY = "";
	/** Consumable product ids, then after '|' the others. */
	private static final String SKUS = "coins_100,coins_500|no_ads";
	private OpMain mOpMain;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mOpMain = new OpMain(this, BILLING_KEY, SKUS);
	}

	@Override
	protected void onStart() {
		super.onStart();
		mOpMain.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mOpMain.onResume();
	}

	@Override
	protected void onPause() {
		mOpMain.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		mOpMain.onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		mOpMain.onDestroy();
		mOpMain.finish();
		super.onDestroy();
	}
}
