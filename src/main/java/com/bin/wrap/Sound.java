/*
 * Plays background music through one static MediaPlayer and short effects through one static
 * SoundPool; init must supply the Context first. replay and playBackground run the same steps:
 * they refuse when soundFlag is 1 or the same raw ID is already playing, otherwise stop, reset,
 * load from a raw resource and start, looping forever for negative data or counting plays down in
 * a completion listener. pauseBackground and resumeBackground share mplayer_paused, so resume only
 * restarts music this class paused. loadAudioRaw must run before playAudio, which looks up the
 * pool's sound ID for a raw ID. The release methods replace the player and pool with fresh ones.
 */
package com.bin.wrap;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * 传入data，-1为无限循环
 * 可以使用标识符，停止和播放
 */
public class Sound {

	private static Context context=null;
	
	/**
	 * Raw ID of the last music that started, compared so the track already playing is not
	 * restarted.
	 */
	private static int musicRawID;
	private static boolean volumeMute;
	
	/**
	 * Plays still left in counted mode; shared by every call, so a new counted call overwrites it.
	 */
	private static int mediaLoop;
	
	/** 声音池 */
	private static SoundPool soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
	/** 音频的RAW */
	private static HashMap<Integer, Integer> soundPoolRaw = new HashMap<Integer, Integer>();
	/** 音频的ASSETS */
	private static HashMap<String, Integer> soundPoolAssets = new HashMap<String, Integer>();
	
	/**
	 * 音乐、声音
	 */
	
	static boolean mplayer_paused = false;
	/**
	 * A value of 1 blocks replay, playBackground, resumeBackground and playAudio; stop and pause
	 * still work.
	 */
	public static int soundFlag = 0;
	private static MediaPlayer mediaPlayer = new MediaPlayer();
	public static void init(Context ctx) {
		context = ctx;
	}
	
	// 播放背景音乐
	private static String musicFile="";

	/**
	 * @param raw_id    音乐资源的id
	 * @param data      循环数据，-1为无限循环，>0 循环的次数
	 * @return	int     0 开始播放，-1 不可以播放、已在播放或出错
	 */
	public static int replay(final int raw_id,final int data) {
		// soundFlag 为 1 时不播放
		if (soundFlag == 1) return -1;
		if (mediaPlayer.isPlaying()) {
			// The same ID while playing returns -1 and keeps playing; a different ID stops the
			// current track first.
			if (musicRawID==raw_id) {
				return -1;
			}
			mediaPlayer.stop();
		}
		// reset puts the player back in its idle state, so setDataSource is allowed whatever state
		// it was left in.
		mediaPlayer.reset();
		try {
			AssetFileDescriptor fileDescriptor = context.getResources().openRawResourceFd(raw_id);
			mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
			// The player holds its own reference to the file once setDataSource returns, so the
			// descriptor can be closed here.
			fileDescriptor.close();
			// prepare blocks until the track is ready.
			mediaPlayer.prepare();
			if(data<0){
				mediaPlayer.setLooping(true);
			}else{
				mediaLoop=data;
				mediaPlayer.setLooping(false);
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						// Example: data 3 plays, then the count drops to 2 and it restarts, then
						// to 1 and it restarts, then to 0 and it stops, three plays in all; data 0
						// or 1 plays once.
						mediaLoop--;
						if(mediaLoop>0){
							mediaPlayer.seekTo(0);
							mediaPlayer.start();
						}
					}
				});
			}
			mediaPlayer.start();
			musicRawID=raw_id;
			return 0;
		} catch (Exception e) {
			// A missing resource or a failed prepare is printed, returns -1 and leaves musicRawID
			// unchanged.
			e.printStackTrace();
		}
		return -1;
	}
	
	/**
	 * @param raw_id    音乐资源的id
	 * @param data      循环数据 
	 * data -1:无限循环，不关心data
	 * data >0 ：1 播放1次  n播放n次
	 * @return	int     0 开始播放，-1 不可以播放、已在播放或出错
	 */
	public static int playBackground(final int raw_id,final int data) {
		// soundFlag 为 1 时不播放
		if (soundFlag == 1) return -1;
		// Same steps and results as replay.
		if (mediaPlayer.isPlaying()) {
			if (musicRawID==raw_id) {
				return -1;
			}
			mediaPlayer.stop();
		}
		mediaPlayer.reset();
		try {
			AssetFileDescriptor fileDescriptor = context.getResources().openRawResourceFd(raw_id);
			mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
			fileDescriptor.close();
			mediaPlayer.prepare();
			if(data<0){
				mediaPlayer.setLooping(true);
			}else{
				mediaLoop=data;
				mediaPlayer.setLooping(false);
				mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mediaLoop--;
						if(mediaLoop>0){
							mediaPlayer.seekTo(0);
							mediaPlayer.start();
						}
					}
				});
			}
			mediaPlayer.start();
			musicRawID=raw_id;
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	public static synchronized void stopBackground() {
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		
		// A paused player stays paused here, but clearing the flag stops resumeBackground from
		// starting it again.
		mplayer_paused = false;
	}

	public static synchronized void pauseBackground(){
		try {
			// The flag becomes true only when this call did the pausing.
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				mplayer_paused = true;
			}
					
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 恢复暂停的背景音乐
	 */
	public static synchronized void resumeBackground(){
		if (soundFlag == 1) return;
		try {
			// soundFlag 1 leaves the music paused and the flag still set, so a later resume can
			// start it.
			if (mplayer_paused) {
				mediaPlayer.start();
				mplayer_paused = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void releaseBackground() {
		// The single static player is replaced by a new one, so music can play again after release.
		mediaPlayer.release();
		mediaPlayer = new MediaPlayer();
	}

	public static synchronized void releaseAll(){
		// Music is released first, then the sound pool and its ID maps.
		releaseBackground();
		releaseAudio();
	}
	  
	/**
	 * AudioManager 设置静音
	 * @param state 静音开启（true）关闭（false）
	 */
	public static synchronized void setVolumeMute(boolean state) {
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		volumeMute = state;
		// Mutes the device's music stream, which the SoundPool here also plays on; volumeMute only
		// remembers the last value set.
		mgr.setStreamMute(AudioManager.STREAM_MUSIC, volumeMute);
	};
	 
	 
	public static synchronized boolean isVolumeMute() {
		return volumeMute;
	};
	 
	/**
	 * AudioManager方式调节媒体音量
	 * @param flag 增加（Sound.RAISE）降低（Sound.LOWER） 
	 */
	public static synchronized void adjustVolume(int flag) {
		AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// Flags other than RAISE and LOWER do nothing; FLAG_SHOW_UI shows the system volume panel.
		switch (flag) {
		case Sound.RAISE:
			mgr.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
			break;
		case Sound.LOWER:
			mgr.adjustStreamVolume(AudioManager.STREAM_MUSIC,AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
			break;
		default:
			break;
		}
	};
	 
	public static final int RAISE = 0;
	public static final int LOWER = 1;
	
	//----------------------------SimpleAudio------------------------------begin
	
	public static void loadAudioRaw(int[] rawIDs) {
		for(int i=0;i<rawIDs.length;i++){
			// SoundPool.load works asynchronously and returns a pool sound ID at once; loading a
			// raw ID again replaces its mapping.
			soundPoolRaw.put(rawIDs[i], soundPool.load(context, rawIDs[i], 1));
		}
	}

	/**
	 * create a new Thread to play audio
	 * @param rawID
	 * @return not -1 succeed  -1 fail
	 */
	public static int playAudio(final int rawID) {
		if (soundFlag == 1) return -1;
		// Returns 0 as soon as the thread starts, so 0 does not mean a sound played; a raw ID
		// never loaded is silently ignored.
		new Thread() {
			@Override
			public void run() {
				AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
				Integer soundIDInteger = soundPoolRaw.get(rawID);
				if (soundIDInteger != null) {
					// The music stream's current volume index goes in as both left and right
					// volume, with priority 1, no loop and normal rate.
					soundPool.play(soundIDInteger, mgr.getStreamVolume(AudioManager.STREAM_MUSIC),mgr.getStreamVolume(AudioManager.STREAM_MUSIC), 1, 0, 1.0f);
				}
			}
		}.start();
		return 0;
	}
	/** 释放声音资源 */
	public static void releaseAudio() {
		// Both ID maps are emptied before the pool goes, so no stored ID refers to the released
		// pool.
		soundPoolRaw.clear();
		soundPoolAssets.clear();
		// The static pool is replaced by a new one, so sounds can be loaded again after release.
		soundPool.release();
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 100);
	}
	//----------------------------SimpleAudio------------------------------end
}
