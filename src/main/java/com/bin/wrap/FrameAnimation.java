/*
 * Plays frame-based animations cut from one sprite sheet held in an Image2D. Each row of
 * frameSequence lists sheet frame indices for one animation, and the matching row of delaySequence
 * gives how many update calls each of those frames stays shown. Data comes either from constructor
 * arguments or from an XML asset whose "animation" elements name the sheet, its grid size and text
 * children parsed by Tools. A caller picks a row with setAnimation, then each tick calls update to
 * advance the position and draw to render it at the stored coordinates; isBeTouched reads back the
 * anchor that the latest draw recorded in the Image2D.
 */
package com.bin.wrap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 基于Image2D类扩展的动画类
 * 通过资源id设置默认图
 * 根据参数设置对应数据
 * 帧序列数组  用来说明frame的顺序
 * 延时序列数组 用来说明每帧的延时
 * 设置好数据后，直接用外部循环调用draw和update方法来实现动画
 */
public class FrameAnimation {

	private Image2D image2d;
	/**
	 * Both sequences start empty, so getAnimationCount gives 0 until data is set; draw, update and
	 * isBeTouched need at least one row with frames.
	 */
	private int[][] frameSequence = new int[0][];
	private int[][] delaySequence = new int[0][];
	private Rect collisionRect;
	private int positionX, positionY;
	private boolean loop = true;
	/**
	 * indexFrame is a position within the current row, not a sheet frame index; indexdelay counts
	 * update calls spent at that position.
	 */
	private int indexFrame, indexdelay;
	private int transform;
	/**
	 * Position that playback jumps back to after the row ends; a negative value means play once
	 * and hold the last frame.
	 */
	private int loopNum;
	private int animationID;
	/**
	 * Element and attribute names read by the XML constructor.
	 */
	private static final String FA_DELAYSEQUENCE = "delaysequence";
	private static final String FA_FRAMESEQUENCE = "framesequence";
	private static final String FA_COLLISION_RECT = "collision";
	private static final String FA_BMP_RES = "res";
	private static final String FA_HFRAMENUM = "hframenum";
	private static final String FA_VFRAMENUM = "vframenum";
	private static final String FA_ANIMATION = "animation";
	private static final String FA_ANINAME = "name";
	

	/**
	 * Sequences and collisionRect stay unset here, so they must be supplied before drawing or
	 * hit-testing.
	 */
	public FrameAnimation(Context ct, int rawID, int hFrameNum, int vFrameNum) {
		image2d = ResourceManager.getImage2D(ct, rawID, hFrameNum, vFrameNum);
	}

	//表示FrameAnimation从文件中读取参数
	public FrameAnimation(Context ct, String name, String filename) {

		// Only the first "animation" element whose name attribute equals name loads the sheet and
		// reads its children; the break ends the search. If none matches, image2d stays null. The
		// res, hframenum and vframenum attributes are read for every element before the name
		// check, so a non-numeric value in an earlier element throws NumberFormatException.
		try{
			
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
		
			Document fadoc = db.parse(ct.getAssets().open(
					filename));
			Element root = fadoc.getDocumentElement();

			NodeList animations = root.getElementsByTagName(FA_ANIMATION);
			
			for (int i = 0; i < animations.getLength(); i++) {
				Node ani = animations.item(i);
				String aniName = ((Element) ani).getAttribute(FA_ANINAME);
				// getIdentifier looks the drawable up by its name string and yields 0 when no
				// drawable has that name.
				int rawID = ct.getResources().getIdentifier(
						((Element) ani).getAttribute(FA_BMP_RES), "drawable",
						ct.getPackageName());
				int hnum = Integer.parseInt(((Element) ani)
						.getAttribute(FA_HFRAMENUM));
				int vnum = Integer.parseInt(((Element) ani)
						.getAttribute(FA_VFRAMENUM));
				if (aniName.equals(name)) {
					image2d=ResourceManager.getImage2D(ct, rawID, hnum, vnum);
					NodeList anidata = ani.getChildNodes();
					for (int j = 0; j < anidata.getLength(); j++) {

						Node animationdata = anidata.item(j);
						// Skips the whitespace text nodes between child elements.
						if (animationdata.getNodeType() == Node.ELEMENT_NODE) {
							if (animationdata
									.getNodeName().equalsIgnoreCase(FA_COLLISION_RECT)) {
								int[] temp = Tools.analysisOneArray(animationdata
										.getFirstChild().getNodeValue());
								// The four values are x, y, width, height, while Rect takes right
								// and bottom: values 10, 20, 30, 40 give Rect(10, 20, 40, 60).
								collisionRect = new Rect(temp[0], temp[1],
										temp[0] + temp[2], temp[1] + temp[3]);
							}
							if (animationdata
									.getNodeName().equalsIgnoreCase(FA_FRAMESEQUENCE)) {
								frameSequence=Tools.analysisTwoArray(animationdata
												.getFirstChild().getNodeValue());
							}
							if (animationdata
									.getNodeName().equalsIgnoreCase(FA_DELAYSEQUENCE)) {
								delaySequence=Tools.analysisTwoArray(animationdata
										.getFirstChild().getNodeValue());
							}

						}
						
					}
					break;
				}

				
			}
		} catch (IOException e) {
			// Checked parse and I/O errors are rethrown unchecked, so the constructor fails
			// instead of returning a half-filled object.
			throw new RuntimeException(e);
		} catch (SAXException e) {
			throw new RuntimeException(e);
		} catch (ParserConfigurationException e) {
			throw new RuntimeException(e);
		}
	}

	public FrameAnimation(Context ct, int rawID, int hFrameNum, int vFrameNum,
			int[][] frameSequ, int[][] delaySequ, Rect collision) {
		this(ct, rawID, hFrameNum, vFrameNum);
		setFrameSequ(frameSequ);
		setDelaySequ(delaySequ);
		collisionRect = collision;
	}

	private void setDelaySequ(int[][] delaySequ) {
		delaySequence = delaySequ;
	}

	private void setFrameSequ(int[][] frameSequ) {
		frameSequence = frameSequ;
	}

	/**
	 * transform is one of the Image2D TRANS_ codes; the current sheet frame is the value at
	 * position indexFrame of the selected row.
	 */
	public void draw(Canvas canvas, Paint paint, int anchor) {
		
		image2d.drawImageFrameAt(canvas, paint,
				frameSequence[animationID][indexFrame], transform, positionX,
				positionY, anchor);
	}

	/**
	 * The transform field is not used on this path; Image2D adds the anchored position to matrix
	 * with postTranslate, which changes the caller's matrix.
	 */
	public void draw(Canvas canvas, Paint paint, int anchor, Matrix matrix) {
		image2d.drawImageFrameAt(canvas, paint,
				frameSequence[animationID][indexFrame], positionX,
				positionY, anchor,matrix);
	}
/**
 * 根据帧序列和延时进行切换帧
 * 设置loop表示是否循环播放
 */
	public void update() {
		// With loop false, update leaves everything as is, so the animation holds its frame.
		if (loop) {
			indexdelay++;
			// Example: a delay row {3, 5} keeps position 0 for 3 updates, then position 1 for 5.
			if (indexdelay >= delaySequence[animationID][indexFrame]) {
				indexdelay = 0;
				indexFrame++;
				if (indexFrame >= frameSequence[animationID].length) {
					// A negative loopNum stops on the last frame and clears loop; otherwise
					// playback restarts at frame loopNum, or at frame 0 when loopNum is past the
					// end of the row. The default loopNum of 0 restarts from the first frame.
					if (loopNum <= -1) {
						loop = false;
						indexFrame = frameSequence[animationID].length - 1;
						indexdelay = 0;
					} else {
						//要检测loopnum 是否在数组中
						indexFrame = loopNum;
						if(indexFrame>=frameSequence[animationID].length)
							indexFrame=0;
					}
				}

			}
		}
	}

	/**
	 * Re-enables playback; a non-negative value also jumps at once to that position, or to 0 when
	 * it lies past the end of the row, while a negative value keeps the current position.
	 */
	public void setLoopNum(int loopNum) {
		loop = true;
		this.loopNum = loopNum;
		
		if(loopNum>=0)
		{	
			indexFrame=loopNum;
			if(indexFrame>=frameSequence[animationID].length)
				indexFrame=0;
		}
		
	}

	/**
	 * 指定动画在屏幕上的显示位置
	 */
	public void setPosition(int x, int y) {
		positionX = x;
		positionY = y;
	}

	public void setCollision(Rect rect) {
		collisionRect = rect;
	}

	public boolean collision(Rect objrect) {
		return false;
	}

	public void setTransform(int transform) {
		this.transform = transform;
	}

	/**
	 * 切换到指定动画并显示第一帧
	 */
	public void setAnimation(int animationID) {
		// loop and loopNum are left as they are, so after a play-once run has stopped, the new row
		// stays stopped until setLoopNum is called.
		this.animationID = animationID;
		indexFrame = 0;
		indexdelay = 0;

	}


	public void setAnimation(int animationID,int loopNum){
		setAnimation(animationID);
		// Order matters: setAnimation zeroes indexFrame, then setLoopNum moves it to loopNum, so
		// the new row starts there.
		setLoopNum(loopNum);
	}
	public void clear()
	{
		ResourceManager.clearImage2D(image2d.toString());
	}
	/**
	 * 判断触碰点是否碰到碰撞区域
	 */
	public int isBeTouched(float x,float y)
	{
		
		// Starts from the top-left case: the box is offset from the position by collisionRect. The
		// anchor recorded for the current frame then shifts it, e.g. positionX 100, frame width
		// 64, left 8 with ANCHOR_HCENTER gives tempx = 100 - (32 - 8) = 76. Before any draw the
		// recorded anchor is 0, so top-left applies.
		int tempx=positionX+collisionRect.left;
		int tempy=positionY+collisionRect.top;
		int width=collisionRect.right-collisionRect.left;
		int height=collisionRect.bottom-collisionRect.top;
		if((image2d.getInfoAnchor(frameSequence[animationID][indexFrame])&Image2D.ANCHOR_VCENTER)!=0)
			tempy=positionY-(image2d.getHeight()/2-collisionRect.top);
		else if((image2d.getInfoAnchor(frameSequence[animationID][indexFrame])&Image2D.ANCHOR_BOTTOM)!=0)
			tempy=positionY-(image2d.getHeight()-collisionRect.top);
		
		if((image2d.getInfoAnchor(frameSequence[animationID][indexFrame])&Image2D.ANCHOR_RIGHT)!=0)
			tempx=positionX-(image2d.getWidth()-collisionRect.left);
		else if((image2d.getInfoAnchor(frameSequence[animationID][indexFrame])&Image2D.ANCHOR_HCENTER)!=0)
			tempx=positionX-(image2d.getWidth()/2-collisionRect.left);
		// Edges count as hits; a hit returns the current animationID, a miss returns -1.
		if(x<tempx ||x> tempx + width || y < tempy || y > tempy + height)
			return -1;
		else 
			return animationID;
	}
	/**
	 * 返回动画数量
	 */
	public int getAnimationCount(){
		// One animation per row of frameSequence.
		return frameSequence.length;
	}
	/**
	 * 返回动画ID
	 */
	public int  getAnimationID(){
		return animationID;
	}
	public int getWidth(){
		return image2d.getWidth();
	}
	public int getHeight(){
		return image2d.getHeight();
	}
}
