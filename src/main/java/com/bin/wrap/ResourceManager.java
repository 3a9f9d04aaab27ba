/*
 * Caches images, .anu sprite data, animation descriptions and Image2D objects in static maps, so
 * repeated requests return the same object instead of loading again. Each get method looks in its
 * map, loads on a miss, and raises a class-level counter on both hit and miss. getAnimation reads
 * an XML asset into a MotionAnimation that names an .anu resource and a list of drawable IDs,
 * which loadSpriteImage turns into bitmaps through getBitmap. The clear methods lower those
 * counters and release entries, with clearAnimation passing on to clearBitMap and
 * clearAnuSpriteData. clearAll recycles every cached Image2D and bitmap and empties all four maps.
 */
package com.bin.wrap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.studio.motionwelder.MSpriteData;
import com.studio.motionwelder.MSpriteLoader;
import com.studio.motionwelder.MotionAnimation;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * 资源管理器
 * 用于资源的加载，和资源的对象化
 */
public class ResourceManager {
	
	/**
	 * MAP存储所有图片,key:主要是图片的raw ID,value内部类
	 */
	private static HashMap<Integer,BitmapNum> bitmap_anime=
		new HashMap<Integer,BitmapNum>();
	
	/**
	 * MAP存储.anu的数据，key:String .anu 资源名,value:MSpriteData
	 */
	private static HashMap<String,MSpriteDataNum> anuMSpriteData=
		new HashMap<String,MSpriteDataNum>();
	
	/**
	 * MAP存储Animations  key:String animation name 不区分Xml下的动画名重复的可能，唯一性
	 */
	private static HashMap<String,MotionAnimation> animations=
		new HashMap<String,MotionAnimation>();
	
	/**
	 * MAP存储image2D key:Integer 图片的raw ID
	 */
	private static HashMap<Integer,Image2D> image2Ds=
		new HashMap<Integer, Image2D>();

	
	// -----------------------------Bitmap-----------------------------------begin

	/**
	 * 获得图片资源
	 *
	 * @param rawID 图片资源ID
	 * @return Bitmap对象
	 */
	public static Bitmap getBitmap(Context context, int rawID) {
		Bitmap bitmap;
		// A hit returns the very Bitmap decoded earlier for this raw ID, so every caller shares
		// one instance.
		BitmapNum bitmapNum = bitmap_anime.get(rawID);
		if (bitmapNum == null) {
			// 不存在处理
			bitmap = loadBitmap(context, rawID);
			// A failed decode is neither cached nor counted, so a later call with the same ID
			// tries decoding again.
			if (bitmap == null) {
				return null;
			} else {
				// BitmapNum.counter is one count for the class, shared by all cached bitmaps
				// rather than kept per ID.
				BitmapNum.counter++;
				bitmap_anime.put(rawID, new BitmapNum(bitmap));
			}
		} else {
			// 存在处理
			BitmapNum.counter++;
			bitmap = bitmapNum.bitmap;
		}
		return bitmap;
	}

	/**
	 * 加载Bitmap资源
	 */
	private static Bitmap loadBitmap(Context context, int rawID) {
		// decodeResource gives null when the resource can't be decoded; getBitmap relies on that
		// null to skip caching.
		return BitmapFactory.decodeResource(context.getResources(), rawID);
	}

	// -----------------------------Bitmap-----------------------------------end

	// -----------------------------Animation-----------------------------------start

	/**
	 * 加载.anu的动画数据块
	 */
	public static MSpriteData getAnuSpriteData(Context context,String anu){
		MSpriteData mSpriteData;
		MSpriteDataNum mSpriteDataNum=anuMSpriteData.get(anu);
		if (mSpriteDataNum == null) {
			mSpriteData = null;
			// Any exception from the loader is printed and handled like a null result: nothing is
			// cached, the counter is not raised and null is returned.
			try {
				mSpriteData = MSpriteLoader.loadMSprite(context,anu);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (mSpriteData==null) return null;
			MSpriteDataNum.counter++;
			anuMSpriteData.put(anu,new MSpriteDataNum(mSpriteData));
		} else {
			MSpriteDataNum.counter++;
			mSpriteData=mSpriteDataNum.mSpriteData;
		}
		return mSpriteData;
	}
	
	/**
	 * 获得animation,异常捕获
	 * @param context
	 * @param animationName
	 * @param filename
	 * @return
	 */
	public static MotionAnimation getAnimation(Context context,String animationName,String filename){
		MotionAnimation motionAnimation;
		// The cache is keyed by animation name only, so a later call with the same name but
		// another file gets the first cached animation.
		motionAnimation=animations.get(animationName);
		if(motionAnimation==null){
			//不存在处理
			motionAnimation=new MotionAnimation();
			motionAnimation.animationName=animationName;
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder builder = factory.newDocumentBuilder();
				Document document = builder.parse(context.getAssets().open(filename));
				Element root = document.getDocumentElement();
				// getElementsByTagName searches all descendants of the root in document order, not
				// just its direct children.
				NodeList animationlist = root.getElementsByTagName("animation");
				for (int i = 0; i < animationlist.getLength(); i++) {
					Node node = animationlist.item(i);
					String aniName = ((Element) node).getAttribute("animationname");
					// Only the first animation element whose animationname attribute matches is
					// read; the break below skips any later duplicates.
					if (aniName.equals(animationName)) {
						NodeList anidata = node.getChildNodes();
						for (int j = 0; j < anidata.getLength(); j++) {
							Node node2 = anidata.item(j);
							// Text nodes such as whitespace between tags are skipped; only child
							// elements are read.
							if (node2.getNodeType() == Node.ELEMENT_NODE) {
								if (node2.getNodeName().equalsIgnoreCase("anu")) {
										// With several anu children, the last one's res attribute
										// wins.
										motionAnimation.anu=((Element)node2).getAttribute("res");
								}
								if (node2.getNodeName().equalsIgnoreCase("image")) {
									Element temp_element=(Element)node2;
									String temp=temp_element.getAttribute("rawID");
									// getIdentifier turns the drawable name into a resource ID and
									// gives 0 when no drawable has that name; that 0 is still
									// added to the list.
									motionAnimation.bitmapIDs.add(context.getResources().getIdentifier(temp, "drawable",context.getPackageName())) ;
								}
							}
						}
						break;
					}
				}
				// Reached only when parsing did not throw; if no element matched, an animation
				// with no anu and no images is cached. On an exception nothing is cached, yet the
				// counter below is still raised and the partly built object returned.
				animations.put(animationName, motionAnimation);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			}
			MotionAnimation.counter++;
		}else{
			MotionAnimation.counter++;
		}
		return motionAnimation;
	}
	
	// -----------------------------Animation-----------------------------------end
	
	//加载Bitmap Sprite
	public static Bitmap[] loadSpriteImage(Context context,Vector<Integer> imageIDs){
		// One slot per ID in the same order; a slot stays null when its bitmap can't be decoded,
		// and each slot raises BitmapNum.counter once.
		Bitmap[] temp=new Bitmap[imageIDs.size()];
		for(int i=0;i<temp.length;i++){
			temp[i]=getBitmap(context,imageIDs.get(i));
		}
		return temp;
	}

	
	
	// ---------------------------assets----------------------------------------begin
	/**
	 * 获取assets文件中的图片
	 * @param context
	 * @param fileName  文件名
	 * @return  bitmap
	 */
	public static Bitmap getImageFromAssetsFile(Context context,String fileName)
	{
	   Bitmap image = null;
	   AssetManager am = context.getResources().getAssets();
	   try
	   {
	      // Asset images are not cached, so each call decodes a new Bitmap; if the file can't be
	      // opened the method returns null.
	      InputStream is = am.open(fileName);
	      image = BitmapFactory.decodeStream(is);
	      is.close();
	   }
	   catch (IOException e)
	   {
	      e.printStackTrace();
	   }

	   return image;

	}
	// ---------------------------assets-----------------------------------------end
	public static Image2D getImage2D(Context context,int rawID,int hFrameNum,int vFrameNum){
		Image2D image2D;
		// Same cache pattern as getBitmap, keyed by raw ID; both overloads share image2Ds, so an
		// image made by one is returned by the other.
		image2D=image2Ds.get(rawID);
		if(image2D==null){
			// Frame counts are used only when constructing; a cached hit ignores hFrameNum and
			// vFrameNum.
			image2D=new Image2D(context,rawID,hFrameNum,vFrameNum);
			Image2D.counter++;
			image2Ds.put(rawID, image2D);
		}else{
			Image2D.counter++;
		}
		return image2D;
	}
	public static Image2D getImage2D(Context context,int rawID){
		Image2D image2D;
		image2D=image2Ds.get(rawID);
		if(image2D==null){
			image2D=new Image2D(context,rawID);
			Image2D.counter++;
			image2Ds.put(rawID, image2D);
		}else{
			Image2D.counter++;
		}
		return image2D;
	}
	
	/**
	 * 清除Bitmap
	 * @param rawID
	 */
	public static void clearBitMap(int rawID){
		BitmapNum bitmapNum=bitmap_anime.get(rawID);
		// The counter is lowered even when no bitmap is cached for this ID.
		BitmapNum.counter--;
		if(bitmapNum!=null){
			// A found bitmap is recycled and removed whatever the counter says; anyone still
			// holding it must not draw it afterwards.
			bitmapNum.bitmap.recycle();
			bitmap_anime.remove(rawID);
		}
	}
	
	public static void clearAnuSpriteData(String anu){
		MSpriteDataNum.counter--;
		// Entries are removed only once the shared count reaches zero or below; the MSpriteData is
		// dropped from the map and not otherwise freed.
		if(MSpriteDataNum.counter<=0){
			anuMSpriteData.remove(anu);
		}
	}
	
	public static void clearAnimation(String animationName){
		MotionAnimation motionAnimation=animations.get(animationName);
		MotionAnimation.counter--;
		// Example: two getAnimation calls then two clearAnimation calls take the counter 2 to 1
		// (nothing freed), then 1 to 0, which recycles each image, releases the .anu data and
		// removes the entry.
		if(MotionAnimation.counter<=0){
			for(int i=0;i<motionAnimation.bitmapIDs.size();i++){
				clearBitMap(motionAnimation.bitmapIDs.get(i));
			}
			clearAnuSpriteData(motionAnimation.anu);
			animations.remove(animationName);
		}
	}
	
	public static void clearImage2D(String string){
		// The string is the image's toString(); the map is keyed by raw ID, so the image is found
		// among the values.
		Image2D image2D=null;
		// Every value is scanned, and the last match wins; with no match image2D stays null and
		// only the counter changes.
		for(Image2D temp:image2Ds.values()) if(temp.toString().equals(string)) image2D=temp;
		Image2D.counter--;
		if(Image2D.counter<=0 && image2D!=null){
			image2D.clear();
			image2Ds.remove(image2D.rawID);
		}
	}
	public static void clearImage2D(Image2D image){
		Image2D image2D=image2Ds.get(image.rawID);
		Image2D.counter--;
		// Unlike the string overload, this one clears and removes the image whenever it is cached,
		// whatever the counter.
		if(image2D!=null){
			image2D.clear();
			image2Ds.remove(image.rawID);
		}
	}
	
	//清除所有,问题：垃圾回收的安全性
	public static void clearAll(){
		// Counters are not reset here.
		Iterator<Map.Entry<Integer, Image2D>> iter_image2d=image2Ds.entrySet().iterator();
		while (iter_image2d.hasNext()) {
			Map.Entry<Integer,Image2D> entry = iter_image2d.next();	
			Image2D image2D = entry.getValue();
			// Each Image2D gets clear() before the map is emptied, so no cached image is dropped
			// without being released.
			image2D.clear();
		}
		image2Ds.clear();
		Iterator<Map.Entry<Integer, BitmapNum>> iter_bitmap=bitmap_anime.entrySet().iterator();
		while (iter_bitmap.hasNext()) {
			Map.Entry<Integer,BitmapNum> entry = iter_bitmap.next();	
			BitmapNum bitmapNum = entry.getValue();
			// Bitmaps are recycled before the map is emptied; the sprite data and animation maps
			// are only emptied.
			bitmapNum.bitmap.recycle();
		}
		bitmap_anime.clear();
		anuMSpriteData.clear();
		animations.clear();
	}
}
