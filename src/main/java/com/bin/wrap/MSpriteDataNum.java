package com.bin.wrap;

import com.studio.motionwelder.MSpriteData;

/**
 * Wraps one MSpriteData; counter is static and shared by every instance.
 */
class MSpriteDataNum {
	MSpriteData mSpriteData;
	static int counter;
	public MSpriteDataNum(MSpriteData mSpriteData) {
		this.mSpriteData=mSpriteData;
	}
}
