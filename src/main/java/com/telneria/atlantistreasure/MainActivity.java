/*
 * Hosts the libGDX game inside an Android activity and connects game requests to platform UI:
 * banners, rating, the more-games page, an exit prompt and two overlay dialogs. Public methods
 * called by the game post message codes to one of two Handlers built during activity construction,
 * and their handleMessage switches run the banner, rating or promote-dialog helpers on the main
 * thread. The quit and rate layouts are inflated once in onCreate, attached as content on first
 * show, and afterwards only switched between VISIBLE and GONE. The touch-listener classes call
 * back into this activity to act on dialog buttons. SDK lifecycle hooks follow onCreate, onPause
 * and onResume.
 */
package com.telneria.atlantistreasure;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.mopub.mobileads.MoPubView;
import com.superapk.sdk.SDKUtil;
import com.topgame.sdk.ad.LoopFullAd;

import java.text.SimpleDateFormat;

public class MainActivity extends AndroidApplication {
	/**
	 * Message codes for mHandler. Each must stay distinct within this group, because handleMessage
	 * picks its action by switching on the value.
	 */
	private static final int POP_RATE_APP_DIALOG = 6;
	private static final int RATE_APP = 5;

	private static final int SHOW_TAPJOYOFFER = 4;
	private static final int SHOW_BOTTOM_ADVERTISEMENT = 0;
	private static final int HIDE_BOTTOM_ADVERTISEMENT = 1;
	private static final int SHOW_TOP_ADVERTISEMENT = 2;
	private static final int HIDE_TOP_ADVERTISEMENT = 3;
	private static final int SHOW_ADMOB_INTERSTITIAL = 7;
	private static final int SHOW_CHARTBOOST_INTERSTITIAL = 8;

	private FrameLayout mBottomFrameLayout;
	private FrameLayout mTopFrameLayout;

	private RelativeLayout quitDialogLayout;
	private RelativeLayout rateDialogLayout;

	boolean bIsAddQuitContentView = false;
	boolean bIsAddRateContentView = false;
	MonstersBlastGame game=null;
	private String logTag = "FruitsSplash";
	private RelativeLayout admobLayoutA = null;
	private RelativeLayout admobLayoutB = null;
	/**
	 * Created with the activity, so it is bound to the main looper. Messages posted by addAdmob,
	 * showRate and showRateDialog run here on the UI thread, where view and SDK UI work must
	 * happen. A code with no matching case is ignored.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_TOP_ADVERTISEMENT:
				hideBanner();
				break;
			case SHOW_BOTTOM_ADVERTISEMENT:
				showBottomBanner();
				break;
			case POP_RATE_APP_DIALOG:
				popRateDialog();
				break;
			case RATE_APP:
				rateApp();
				break;
			}
		}
        };

    /**
     * Codes for mMopubHandler. They share numeric values with the mHandler constants, so each code
     * must be sent to the handler whose switch defines it.
     */
    private final int HIDE_BANNER=1;
    private final int SHOW_BOTTOM_BANNER=2;

    private MoPubView mTopMoPubView=null;
    private final int SHOW_EXIT_DIALOG=3;

    private int mTopMoPubViewId =9001;


    private MoPubView mBottomMoPubView=null;

    private int mBottomMoPubViewId=9002;


    /**
     * Second main-thread handler. removeAdmob posts banner hiding here, and gameExit posts the
     * exit prompt here.
     */
    private Handler mMopubHandler=new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
        	switch(msg.what)
        	{
	        	case HIDE_BANNER:
	        	{
					hideBanner();
	        		break;
	        	}
	        	case SHOW_BOTTOM_BANNER:
	        	{
                    showBottomBanner();
	        		break;
	        	}
	        	case SHOW_EXIT_DIALOG:         //显示退出游戏
	        	{
                    showPromoteDialog();
	        		break;  
	        	}

        	}

        }
    };

    /**
     * runOnUiThread runs the Runnable at once when called on the UI thread, and otherwise posts it
     * there.
     */
    private void showPromoteDialog()
    {
        runOnUiThread(mShowPromoteDialogRunnable);
    }

    private Runnable mShowPromoteDialogRunnable=new Runnable()
    {
        @Override
        public void run() {
            SDKUtil.sendShowPromoteDialogMessage();
        }
    };
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		game=new MonstersBlastGame(new AndroidAppAdapter(this));
		initialize(game,new AndroidApplicationConfiguration());
		SDKUtil.onCreate(this);
        LoopFullAd.loadingLoopInterstitialAd(this);
        initQuitLayout();
        initRateLayout();
    }
   
    private void hideBanner()
    {
     SDKUtil.hideBanner();
    }

    /**
     * Reuses the banner when the SDK reports that one exists. Only otherwise is a new one created
     * and attached at the bottom, so repeated calls do not stack banners.
     */
    private void showBottomBanner()
    {
    	if(SDKUtil.haveBanner(this)){
    		SDKUtil.showBanner();
    	} else{
    		addBannerBottom();
    	}
    }


    @Override
	public void onBackPressed() {
		game.processBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);   
		 boolean bResult = true;
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			    
	        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,   
	                AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);   
	        float fMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);     
            float fCurVolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);   	        
            Gdx.app.log(logTag, "volume max = "+fMaxVolume+"current = "+fCurVolume);
	       
	    } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {   
	        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,   
	                AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);    
	        float fMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);     
            float fCurVolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);   	        
            Gdx.app.log(logTag, "volume max = "+fMaxVolume+"current = "+fCurVolume);
	        
	    } else {
	    	float fMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);     
            float fCurVolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);   	        
            Gdx.app.log(logTag, "volume max = "+fMaxVolume+"current = "+fCurVolume);
	        bResult = super.onKeyDown(keyCode, event);
	    }
		
		return bResult;
	}

    /**
     * The banner is full width and pinned to the bottom centre, and its height wraps to the ad's
     * content.
     */
    private void addBannerBottom(){
		FrameLayout.LayoutParams  layoutParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        SDKUtil.addBanner(this, layoutParams);
	}

	/**
	 * Type 0 maps to the top code, and any other value, negative ones included, maps to the bottom
	 * code. The message is queued, so the caller returns before the banner changes.
	 */
	public void addAdmob(final int type) {   
		if(type==0){
			Gdx.app.log(logTag, "send SHOW_TOP_ADVERTISEMENT message");
			mHandler.sendEmptyMessage(SHOW_TOP_ADVERTISEMENT);
		} else {
			Gdx.app.log(logTag, "send SHOW_BOTTOM_ADVERTISEMENT message");
			mHandler.sendEmptyMessage(SHOW_BOTTOM_ADVERTISEMENT);
		}
	}
	
	/**
	 * Posts HIDE_BANNER to mMopubHandler, so the SDK hide call happens later on the main thread.
	 */
	public void removeAdmob(final int type)
	{
		if(type==0){
			Gdx.app.log(logTag, "send HIDE_TOP_ADVERTISEMENT message");
			mMopubHandler.sendEmptyMessage(HIDE_BANNER);
		} else {
			Gdx.app.log(logTag, "send HIDE_BOTTOM_ADVERTISEMENT message");
			mMopubHandler.sendEmptyMessage(HIDE_BANNER);
		}
	}

	public void toLeaderBoard(int gameType)
	{
		Log.d(logTag,"gameModel: "+gameType);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
	
	/**
	 * Runs the SDK rating call on the UI thread. Any exception it throws is caught and shown as a
	 * long toast, so a failed launch does not end the activity.
	 */
	final void rateApp(){
		
	       runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					try {
						SDKUtil.rateMe(MainActivity.this);
					} catch (Exception e) {
						Toast.makeText(getBaseContext(), "Nothing...", Toast.LENGTH_LONG).show();
					}			
				}
			});
	}
	
	private void popRateDialog(){
		activeRateDialogView();
	}
	
	public void moreApp(){
		SDKUtil.moreGame(this);
	}
	
	private void initQuitLayout(){
		// Inflated without a parent, so the layout stays detached until activeQuitDialogView adds
		// it as content.
		quitDialogLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.quit_dialog, null);
		// The quit button finishes the activity, the cancel button hides this overlay, and the
		// more-games button opens the SDK page.
		quitDialogLayout.findViewById(R.id.quit_button).setOnTouchListener(new QuitTouchListener(this));
		quitDialogLayout.findViewById(R.id.quit_cancel_button).setOnTouchListener(new DeactiveQuitTouchListener(this));
		quitDialogLayout.findViewById(R.id.more_game_button).setOnTouchListener(new MoreGameTouchListener(this));
	}

	private void initRateLayout(){
		rateDialogLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.rate_dialog, null);
		rateDialogLayout.findViewById(R.id.rate_button).setOnTouchListener(new RateTouchListener(this));
		rateDialogLayout.findViewById(R.id.rate_cancel_button).setOnTouchListener(new DeactiveRateTouchListener(this));
	}

	/**
	 * Only hides the view. It stays attached, so a later show just flips its visibility. Unlike
	 * the rate dialog, game input is left unchanged here.
	 */
	final void deactiveQuitDialogView()
	{
		quitDialogLayout.setVisibility(View.GONE);
		quitDialogLayoutLoaded=false;
	}

	private void activeQuitDialogView()
	{
		// This guard stops a second addContentView. Adding a view that already has a parent throws
		// IllegalStateException.
		if(!bIsAddQuitContentView){
		    this.addContentView(quitDialogLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
	                RelativeLayout.LayoutParams.MATCH_PARENT));
		    bIsAddQuitContentView = true;
		}
		quitDialogLayout.setVisibility(View.VISIBLE);
	    quitDialogLayoutLoaded=true;
	}


	/**
	 * Re-enables game input, paired with disableInput in activeRateDialogView, so touches reach
	 * the game again only once the overlay is gone.
	 */
	final  void deactiveRateDialogView()
	{
		rateDialogLayout.setVisibility(View.GONE);
		rateDialogLayoutLoaded=false;
		game.enableInput();
	}

	private void activeRateDialogView(){
		// Attaches the layout only on first use, then shows it and blocks game input while it
		// covers the screen.
		if(!bIsAddRateContentView){
		    this.addContentView(rateDialogLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
	                RelativeLayout.LayoutParams.MATCH_PARENT));	
		    bIsAddRateContentView = true;		
		}
		rateDialogLayout.setVisibility(View.VISIBLE);
		rateDialogLayoutLoaded=true;
		game.disableInput();
	}

	/**
	 * These flags are set to true by the show methods and to false by the hide methods, so they
	 * track whether each overlay is currently visible.
	 */
	private boolean quitDialogLayoutLoaded = false;
	private boolean rateDialogLayoutLoaded = false;

	public void trueQuit() {
		
		this.finish();
		
	}

	/**
	 * showRate and showRateDialog both defer through mHandler, so the rating flow or the overlay
	 * is opened on the UI thread, not on the calling thread.
	 */
	public void showRate() { 
		mHandler.sendEmptyMessage(RATE_APP);
	}
	
	public void showRateDialog() { 
		mHandler.sendEmptyMessage(POP_RATE_APP_DIALOG);
	}


    public void showChartboostInterstitials(){
    }
    
    public void showAdmobInterstitials(){
    }

    


    
    /**
     * Formats the current time in the device's default time zone as a hyphen-separated,
     * zero-padded year-month-day string. A new formatter is built on each call, so no formatter
     * state is shared between threads.
     */
    public String getDate(){
		SimpleDateFormat   formatter   =   new   SimpleDateFormat   ("yyyy-MM-dd");     
		java.util.Date     curDate     =   new   java.util.Date(System.currentTimeMillis());//获取当前时间     
    	return formatter.format(curDate);
    	
    }
    /**
     * The SDK pause runs after the superclass, which pauses the libGDX loop.
     */
    @Override
    protected void onPause() {
    	super.onPause();
		SDKUtil.onPause(this);
    }

    /**
     * The SDK resume runs after the superclass has resumed the libGDX loop.
     */
    @Override
    protected void onResume() {
    	super.onResume();
		SDKUtil.onResume(this);
    }

	public void getMoreHint() 
	{
		mHandler.sendEmptyMessage(SHOW_TAPJOYOFFER);
	}

	/**
	 * Routes through mMopubHandler to the SDK's promote dialog rather than to the local quit
	 * overlay.
	 */
	public void gameExit() 
	{
		mMopubHandler.sendEmptyMessage(SHOW_EXIT_DIALOG);
	}
}
