/*
 * Static helpers for parsing brace-wrapped integer array text, removing chosen characters, scaling
 * bitmaps while keeping their proportions, wrapping text to a pixel width, and small math
 * conversions. analysisTwoArray strips whitespace with filter, splits the text into rows and
 * parses each row through analysisOneArray. split measures each growing line with
 * WPS.getStringWidth to break it at the given width and at newlines.
 */
package com.bin.wrap;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.Log;

import java.util.Vector;

public class Tools {
	
	public static int[] analysisOneArray(String src) {
		//实例如下
		//src="{3,1,7,1,1,1,6,5}";
		//算法如下
		// 1 trim
		// 2 substring,选后取中
		// 3 split 切出小片
		// 4 traversal 遍历取值
		//去两端的空格,去两端的{,}
		String s1 = src.trim();
		// The first and last characters are dropped without checking that they are braces;
		// "{3,1,7}" becomes "3,1,7" and then [3,1,7]. Spaces inside or an empty "{}" make parseInt
		// throw NumberFormatException.
		String[] temps= s1.substring(1, s1.length()-1).split(",");
		int[] temp = new int[temps.length];
		for(int temp_one=0;temp_one<temp.length;temp_one++){
			//转为整数
			temp[temp_one]=Integer.parseInt(temps[temp_one]);
		}
		return temp;
		}
	
	public static int[][] analysisTwoArray(String src) {
		// 形如 {{7,7,7},{1,0,0}} 的字符串，空白会先被过滤
		src=filter(src.trim(),new char[]{'\r','\n','\t',' '});
		Log.i("DD", src);
		// Two characters are cut from each end and the rest split on "},{"; "{{7,7,7},{1,0,0}}"
		// gives "7,7,7" and "1,0,0", and rows may differ in length.
		String[] oneclip=src.substring(2, src.length()-2).split("\\},\\{");
		int[][] temp=new int[oneclip.length][];
		for(int i=0;i<oneclip.length;i++){
			//转为整数
			temp[i]=analysisOneArray("{"+oneclip[i]+"}");	
		}
		return temp;
	}
	
	public static String filter(String src,char[] filter) {
		//使用StringBuffer对象操作，减少中途生成的对象
		StringBuffer stringBuffer=new StringBuffer(src);
		for(int i=0;i<stringBuffer.length();i++){
			for(int j=0;j<filter.length;j++){
				if(stringBuffer.charAt(i)==filter[j]){
					stringBuffer.deleteCharAt(i);
					// Stepping i back makes the character that slid into position i get checked
					// too.
					i--;
					break;
				}
			}
		}
		return stringBuffer.toString();
	}
	
	public static Bitmap createEqualScaleBitmap(Bitmap back_img,int width,int height,boolean fliter){
		Bitmap back_img_suit;
		// 等比例压缩
		float scaleOri=(float)back_img.getWidth()/back_img.getHeight();
		float scaletar=(float)width/height;
		// Example: a 200x100 image (ratio 2.0) into 100x100 (ratio 1.0) takes the else branch and
		// becomes 100x50; into 300x100 it takes this branch and becomes 200x100.
		if(scaletar>=scaleOri){
			// 此时的高为基准
			back_img_suit=Bitmap.createScaledBitmap(back_img, (int)(height*scaleOri), height,true);
		}else{
			// 此时的宽为基准
			back_img_suit=Bitmap.createScaledBitmap(back_img, width, (int)(width/scaleOri),true);
		}
		return back_img_suit;
	}
	/**
	 * 
	 * @param string 内容包含\\n
	 * @param scr_width 字符串显示的宽度 
	 * @param paint 写字用的画笔属性
	 * @return Vector<String>
	 */
	public static Vector<String> split(String string,int scr_width,Paint paint){
		
		Vector<String> strings=new Vector<String>();
		char[] temps=string.toCharArray();
		int index_stringStr=0;
		StringBuffer stringBuffer=new StringBuffer();
		// When a character pushes the line past scr_width it is taken off, the line is stored and
		// i steps back, so that character starts the next line.
		for(int i=0;i<temps.length;i++){
			stringBuffer.append(temps[i]);
			// A character wider than scr_width on its own stays on a line by itself.
			if(stringBuffer.length()>1 && WPS.getStringWidth(paint,stringBuffer.toString())>scr_width){
				// 把前面个字符去掉
				stringBuffer.deleteCharAt(stringBuffer.length()-1);
				
				// 换行子字符串
				strings.add(stringBuffer.toString());
				
				// i回退一格，注意数组边界 i>0
				i--;
				
				index_stringStr++;
				//清除之
				stringBuffer.delete(0, stringBuffer.length());
			}
			
			if(temps[i]=='\n'){
				
				// The newline itself is dropped and the line stored even if empty, so "a\n\nb"
				// gives "a", "", "b" and "a\n" gives only "a"; an empty string gives an empty
				// Vector.
				stringBuffer.deleteCharAt(stringBuffer.length()-1);
				strings.add(stringBuffer.toString());
				
				if(i>=temps.length-1)return strings;
				
				//清除之
				stringBuffer.delete(0, stringBuffer.length());
			}else if(i>=temps.length-1){
				Log.i("DD","index_stringStr"+index_stringStr);
				Log.i("DD", "i"+i);
				strings.add(stringBuffer.toString());
				return strings;
			}
		}	
		return strings;
	}
	
	/**
	 * 生成一个M到N之间的随机float
	 * @param min 最小数
	 * @param max 最大数
	 * @return 返回随机数
	 */
	public static float random(float min,float max){
		// Math.random is in [0,1), so the result is in [min, max).
		return (float) ((max-min)*Math.random()+min);
	}
	
	public static float degreeToRadian( float angdeg )
		{
			return (float) Math.toRadians(angdeg);
		}
	public static float radianToDegree(float radian){
		return (float) Math.toDegrees(radian);
	}
	
	/**
	 * 计算单位向量（尚未实现）
	 * @param v 原始向量，非源点
	 * @param s 原始大小  
	 * @return   总是返回 null
	 * 
	 */
	public static PointF getVector(PointF v,PointF s){
		
		// The arguments are never read.
		return null;
	}

}
