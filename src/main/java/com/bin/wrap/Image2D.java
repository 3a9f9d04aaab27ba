/*
 * Cuts a sprite-sheet bitmap into equal grid frames and draws one frame at an anchored point,
 * optionally rotated in 90-degree steps or mirrored. The source bitmap is obtained from
 * ResourceManager and released through it once sliced. Each frame draw records that frame's anchor
 * and position so FrameAnimation can hit-test later. drawRegion turns the canvas about the anchor
 * point, shifts the top-left so the frame's chosen edge lands on that point, clips to the frame
 * and restores the canvas. drawImageScale separately stretches a whole bitmap into a box,
 * optionally keeping its aspect ratio.
 */
package com.bin.wrap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public class Image2D {

	private Bitmap bitmap;
	public static int counter=0;
	
	 /**
	  * Codes handled by the switch in drawRegion; any other value draws at the given point with no
	  * anchor shift.
	  */
	 public static final byte TRANS_NONE             = 0;

	  public static final byte TRANS_ROT90            = 1;
	  public static final byte TRANS_ROT180           = 2;
	  public static final byte TRANS_ROT270           = 3;
	  
	  public static final byte TRANS_MIRROR           = 4;  // none + TRANS_MIRROR = TRANS_MIRROR 左右翻转
	  /***
	   * 镜像翻转
	   */
	  public static final byte TRANS_MIRROR_ROT90     = 5;
	  public static final byte TRANS_MIRROR_ROT180    = 6;
	  public static final byte TRANS_MIRROR_ROT270    = 7;
	  
	  /**
	   * Anchor bits are OR-ed, one vertical (TOP, VCENTER, BOTTOM) and one horizontal (LEFT,
	   * HCENTER, RIGHT).
	   */
	  public static final byte ANCHOR_TOP             = 1;
	  public static final byte ANCHOR_VCENTER         = 2;
	  public static final byte ANCHOR_BOTTOM          = 4;
	  public static final byte ANCHOR_LEFT            = 8;
	  public static final byte ANCHOR_HCENTER         = 16;
	  public static final byte ANCHOR_RIGHT           = 32;
	
	/**
	 * Key passed to ResourceManager when loading and releasing the sheet.
	 */
	public int rawID;
	private Bitmap[] bitmaps;
	/**
	 * Per-frame x, y and anchor of the latest draw, indexed by frame ID.
	 */
	private int[][] postion;

	private int[] anchor;
	private int frameWidth;
	private int frameheight;
	private Context context;
	
	/**
	 * Single-frame form: the whole bitmap is frame 0 and is not released here.
	 */
	public Image2D(Context ct, int rawID)
	{
		context = ct;
		this.rawID = rawID;
		bitmap = ResourceManager.getBitmap(ct, rawID);
		frameWidth = bitmap.getWidth();
		frameheight = bitmap.getHeight();
		postion = new int[1][2];
		anchor = new int[1];
		bitmaps = new Bitmap[1];
		bitmaps[0] = bitmap;
	}
	/**
	 * 创建Image2D  初始化截取图像和数据
	 */
	public Image2D(Context ct, int rawID, int hFrameNum, int vFrameNum) {
		context = ct;
		this.rawID = rawID;
		bitmap = ResourceManager.getBitmap(ct, rawID);
		// Integer division drops leftover pixels: a 130-pixel-wide sheet with 4 columns gives
		// frameWidth 32 and leaves 2 columns unused.
		frameWidth = bitmap.getWidth() / hFrameNum;
		frameheight = bitmap.getHeight() / vFrameNum;
		postion = new int[hFrameNum * vFrameNum][2];
		anchor = new int[hFrameNum * vFrameNum];
		bitmaps = new Bitmap[hFrameNum * vFrameNum];
		// Frames are numbered row by row: with 4 columns and frameWidth 32, i = 5 is column 1, row
		// 1, cut from x 32, y frameheight.
		for (int i = 0; i < bitmaps.length; i++) {
			bitmaps[i] = Bitmap.createBitmap(bitmap, i % hFrameNum
					* frameWidth, i / hFrameNum * frameheight, frameWidth,
					frameheight);

		}
		// This must follow the loop, because every slice is cut from this bitmap. A single frame is
		// this bitmap itself, so it is kept until clear.
		if (bitmaps[0] != bitmap)
			ResourceManager.clearBitMap(rawID);//清除原图片  防止出现内存占用
	}
	/**
	 * 根据参数在对应位置画图
	 */
	public void drawImageFrameAt(Canvas canvas, Paint paint, int frameID,
			int transform, int x, int y, int anchor) {
		// Recorded before drawing, so getInfoAnchor reflects this frame's latest anchor.
		setInfo(frameID, x, y, anchor);
		drawRegion(canvas, paint, bitmaps[frameID], 0, 0, frameWidth,
				frameheight, transform, x, y, anchor);
	}
	/**
	 * 专门配合带仿射转换的drawbitmap
	 */

	public void drawImageFrameAt (Canvas canvas, Paint paint, int frameID,int x, int y,
			int anchor  ,Matrix matrix) {
		setInfo(frameID, x, y, anchor);
		// Offsets use the unscaled frame size, and postTranslate adds them after the matrix's own
		// transform, so they apply in screen space.
		if ((anchor & ANCHOR_HCENTER) != 0) {
			x -= frameWidth >> 1;
		} else if ((anchor & ANCHOR_RIGHT) != 0) {
			x -= frameWidth;
		}
		if ((anchor & ANCHOR_VCENTER) != 0) {
			y -= frameheight >> 1;
		} else if ((anchor & ANCHOR_BOTTOM) != 0) {
			y -= frameheight;
		}
		matrix.postTranslate(x, y);
		canvas.drawBitmap(bitmaps[frameID], matrix, paint);
	}
	
	public int getWidth() {
		return frameWidth;
	}

	public int getHeight() {
		return frameheight;
	}

	/**
	 * 释放空间时调用,清除Bitmap资源
	 */
	public void clear() {
		ResourceManager.clearBitMap(rawID);
	}

	/**
	 * 将画图参数保存，供回调
	 */
	private void setInfo(int frameID, int x, int y, int anchor) {

		// A frameID outside the frame count throws ArrayIndexOutOfBoundsException before anything
		// is drawn.
		this.anchor[frameID] = anchor;
		postion[frameID][0] = x;
		postion[frameID][1] = y;
	}

	/**
	 * 返回绘制参数
	 */
	public int getInfoAnchor(int frameID) {

		// Gives 0 for a frame that has never been drawn.
		return anchor[frameID];

	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	/**
	 * 等比例拉大缩小图片
	 * 
	 */
	public static void drawImageScale(Canvas canvas, Paint paint,
			 Bitmap back_img, int posX, int posY, int back_size_width,
			int back_size_height ,int anchor,boolean equal) {
		 if(equal)//等比例缩放，超出范围以窄边为基准
		 {
			 // Fits the box to the image ratio: a 200x100 image (ratio 2.0) into a 100x100 box
			 // (ratio 1.0) takes the else branch, giving height 100 / 2 = 50, so 100x50 is drawn.
			 float scaleOri=(float)back_img.getWidth()/back_img.getHeight();
			 float scaletar=(float)back_size_width/back_size_height;
			 if(scaletar>=scaleOri)
			 {
				 back_size_width=(int)(back_size_height*scaleOri);
			 }
			 else
			 {
				 back_size_height=(int)(back_size_width/scaleOri);
			 }
		 }
		 Rect rect_ori = new Rect(0, 0, back_img.getWidth(), back_img.getHeight());
		 
		 // Offsets use the final box size, after any aspect adjustment.
		 if ((anchor & ANCHOR_HCENTER) != 0) {
				posX -= back_size_width >> 1;
			} else if ((anchor & ANCHOR_RIGHT) != 0) {
				posX -= back_size_width;
			}
		 if ((anchor & ANCHOR_VCENTER) != 0) {
				posY -= back_size_height >> 1;
			} else if ((anchor & ANCHOR_BOTTOM) != 0) {
				posY -= back_size_height;
			}			
		 Rect rect_dest = new Rect(posX, posY, posX+back_size_width, posY+back_size_height);    
		 canvas.drawBitmap(back_img, rect_ori, rect_dest, paint); 
	}
	/**
	 * 根据锚点来确定绘制点  
	 */
	public static void drawRegion(Canvas canvas, Paint paint,
			Bitmap img, int x_src, int y_src, int w, int h, int transform,
			int x, int y, int anchor) {

		// save and restore bracket the rotate, scale and clip so none of them carries into later
		// drawing on this canvas.
		canvas.save();

		switch (transform) {
		case TRANS_NONE:

			if ((anchor & ANCHOR_HCENTER) != 0) {
				x -= w >> 1;
			} else if ((anchor & ANCHOR_RIGHT) != 0) {
				x -= w;
			}
			if ((anchor & ANCHOR_VCENTER) != 0) {
				y -= h >> 1;
			} else if ((anchor & ANCHOR_BOTTOM) != 0) {
				y -= h;
			}

			break;

		// After rotating about (x, y), local axes no longer match the screen, so the horizontal
		// anchor bits adjust local y and the vertical bits adjust local x, with the sides swapped
		// to match the turn.
		case TRANS_ROT90:

			canvas.rotate(90.0f, x, y);
			if ((anchor & ANCHOR_HCENTER) != 0) {
				y -= h >> 1;
			} else if ((anchor & ANCHOR_LEFT) != 0) {
				y -= h;
			}
			if ((anchor & ANCHOR_VCENTER) != 0) {
				x -= w >> 1;
			} else if ((anchor & ANCHOR_BOTTOM) != 0) {
				x -= w;
			}

			break;

		case TRANS_ROT180:

			canvas.rotate(180.0f, x, y);
			if ((anchor & ANCHOR_HCENTER) != 0) {
				x -= w >> 1;
			} else if ((anchor & ANCHOR_LEFT) != 0) {
				x -= w;
			}
			if ((anchor & ANCHOR_VCENTER) != 0) {
				y -= h >> 1;
			} else if ((anchor & ANCHOR_TOP) != 0) {
				y -= h;
			}

			break;

		case TRANS_ROT270:

			canvas.rotate(270.0f, x, y);
			if ((anchor & ANCHOR_HCENTER) != 0) {
				y -= h >> 1;
			} else if ((anchor & ANCHOR_RIGHT) != 0) {
				y -= h;
			}
			if ((anchor & ANCHOR_VCENTER) != 0) {
				x -= w >> 1;
			} else if ((anchor & ANCHOR_TOP) != 0) {
				x -= w;
			}

			break;

		case TRANS_MIRROR:

			// Flipping about x makes the image extend left of the point, so ANCHOR_LEFT shifts by
			// the full width and RIGHT needs no shift.
			canvas.scale(-1.0f, 1.0f, x, y);
			if ((anchor & ANCHOR_HCENTER) != 0) {
				x -= w >> 1;
			} else if ((anchor & ANCHOR_LEFT) != 0) {
				x -= w;
			}
			if ((anchor & ANCHOR_VCENTER) != 0) {
				y -= h >> 1;
			} else if ((anchor & ANCHOR_BOTTOM) != 0) {
				y -= h;
			}

			break;

		case TRANS_MIRROR_ROT90:
			// Mirror plus rotation: the scale is applied first, then the rotation, both about (x,
			// y), and the anchor tests use the sides that end up on screen.
			canvas.scale(-1.0f, 1.0f, x, y);
			canvas.rotate(270.0f, x, y);

			if ((anchor & ANCHOR_HCENTER) != 0) {
				y -= h >> 1;
			} else if ((anchor & ANCHOR_LEFT) != 0) {
				y -= h;
			}
			if ((anchor & ANCHOR_VCENTER) != 0) {
				x -= w >> 1;
			} else if ((anchor & ANCHOR_TOP) != 0) {
				x -= w;
			}

			break;

		case TRANS_MIRROR_ROT180:

			canvas.scale(-1.0f, 1.0f, x, y);
			canvas.rotate(180.0f, x, y);
			if ((anchor & ANCHOR_HCENTER) != 0) {
				x -= w >> 1;
			} else if ((anchor & ANCHOR_RIGHT) != 0) {
				x -= w;
			}
			if ((anchor & ANCHOR_VCENTER) != 0) {
				y -= h >> 1;
			} else if ((anchor & ANCHOR_TOP) != 0) {
				y -= h;
			}

			break;

		case TRANS_MIRROR_ROT270:

			canvas.scale(-1.0f, 1.0f, x, y);
			canvas.rotate(90.0f, x, y);

			if ((anchor & ANCHOR_HCENTER) != 0) {
				y -= h >> 1;
			} else if ((anchor & ANCHOR_RIGHT) != 0) {
				y -= h;
			}
			if ((anchor & ANCHOR_VCENTER) != 0) {
				x -= w >> 1;
			} else if ((anchor & ANCHOR_BOTTOM) != 0) {
				x -= w;
			}

			break;

		default:

			break;

		}

		Matrix matrix=new Matrix();
		// The clip keeps only a w by h window, and drawing img shifted by -x_src, -y_src puts
		// source region (x_src, y_src) in that window: with x_src 32 and x 100, img is drawn at 68
		// and columns 32 to 32 + w show.
		canvas.clipRect(x, y, x + w, y + h);
		canvas.drawBitmap(img, x - x_src, y - y_src, paint);
		canvas.restore();
	}
	
	
	

}
