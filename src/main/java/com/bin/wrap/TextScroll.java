package com.bin.wrap;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Vector;

/**
 * 支持内部换行处理，竖向滚动显示字符串文本
 */
public class TextScroll {
	/**显示内容的宽度*/
	private int content_width;
	/**显示内容的高度*/
	private int content_height;
	
	/**滚轮部分画笔*/
	private Paint paint_scroll;
	private Paint paint;
	/**当前的滚轮位置*/
	private int scrollIndex;
	
	/**已经分割好了的数据*/
	private Vector<String> all_contents;
	private int show_num;
	
	/**
	 * 构造函数
	 * @param content 内容包含\\n
	 * @param content_width 字符串显示的宽度 
	 * @param content_height 字符串显示的高度
	 * @param paint 写字用的画笔属性
	 */
	public TextScroll(String content,int content_width, int content_height,Paint paint) {	
		this.content_width=content_width;
		this.content_height=content_height;
		paint_scroll=new Paint();
		this.paint=paint;
		
		// The lines that fit, rounded up, and one more, so that partly visible lines at the top
		// and the bottom are both drawn; height 100 with font height 30 gives 5.
		show_num=(content_height+WPS.getFontHeight(paint)-1)/WPS.getFontHeight(paint)+1;
		// Lines wrap one wide character narrower than the box, leaving room for the scroll bar at
		// the right edge.
		all_contents=Tools.split(content, content_width-(int)WPS.getStringWidth(paint, "斌"), paint);
	}
    
	/**
	 * @param canvas 画布
	 * @param paint 画笔
	 * @param x 显示区域的坐标X
	 * @param y 显示区域的坐标Y
	 */
    public void draw(Canvas canvas,Paint paint,int x,int y){
    	// 滚轮的位置
    	canvas.save();
    	// The bar appears only when the total text height exceeds the box height.
    	if(all_contents.size()*WPS.getFontHeight(paint)-content_height>0){
    		paint_scroll.setColor(Color.GRAY);
    		int temp=content_width-(int)WPS.getStringWidth(paint, "斌")/2;
    		canvas.drawRect(x+temp+4, y, x+temp+6, y+content_height, paint_scroll);
    		paint_scroll.setColor(Color.WHITE);
    		int scrX=x+temp+3;
			// The thumb height is box height squared over text height; with box 100 and text 400
			// the thumb is 25 tall and its top moves 0 to 75 as scrollIndex goes 0 to 300.
			int scrY=y+scrollIndex*(content_height-content_height*content_height/(all_contents.size()*WPS.getFontHeight(paint)))
			/(all_contents.size()*WPS.getFontHeight(paint)-content_height);
			int destX=scrX+4;
			int destY=scrY+content_height*content_height/(all_contents.size()*WPS.getFontHeight(paint));
    		canvas.drawRect(scrX, scrY, destX, destY, paint_scroll);
    	}
    	
    	paint_scroll.setStyle(Paint.Style.STROKE);
    	canvas.drawRect(x, y, x+content_width, y+content_height, paint_scroll);
    	paint_scroll.setStyle(Paint.Style.FILL);
    	canvas.clipRect(x,y,x+content_width,y+content_height);
    	
		// offsetnum is the first visible line; the remainder of scrollIndex shifts lines up by
		// that many pixels.
		int offsetnum=scrollIndex/WPS.getFontHeight(paint);   
		for(int i=0;i<show_num;i++){
			if(i+offsetnum<all_contents.size())
				WPS.drawText(canvas, paint, all_contents.get(i+offsetnum), x, y-((scrollIndex-WPS.getFontHeight(paint)*offsetnum))+WPS.getFontHeight(paint)*i, WPS.ANCHOR_LEFT | WPS.ANCHOR_TOP);
		}
		canvas.restore();
    }
    /**
     * @return 获得当前最大滚轮坐标  滚轮坐标的范围是0->ScrollMaxIndex()
     */
    public int getScrollMaxIndex(){
    	return all_contents.size()*WPS.getFontHeight(paint)-content_height>0?all_contents.size()*WPS.getFontHeight(paint)-content_height:0;
    }
    
    public float getScrollIndex() {
		return scrollIndex;
	}
	
	public void setScrollIndex(float scrollIndex) {
		this.scrollIndex = (int) scrollIndex;
		if(this.scrollIndex<=0)this.scrollIndex=0;
		// Clamped to 0 through getScrollMaxIndex, after truncating the fraction.
		if(this.scrollIndex>=getScrollMaxIndex())this.scrollIndex=getScrollMaxIndex();
	}
}
