/*
 * Lays out and draws a rounded-rectangle dialog that has an optional title row (an image and/or
 * text) and word-wrapped body text. Its size is either fixed by the constructor arguments or
 * fitted to the content and the screen. Callers set options through the chained setters and then
 * call init(). init() must measure the title, then wrap and measure the content, then size the
 * background, then place it by its anchor, and finally set up scrolling, which needs the final
 * position and sizes. draw() paints the background, title and content with one shared paint.
 * update() counts down waitTime and calls the subclass's hide() when it runs out.
 */
package com.bin.panel.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bin.jellyvspaul.Global;
import com.bin.wrap.Image2D;
import com.bin.wrap.ResourceManager;
import com.bin.wrap.TextScroll;
import com.bin.wrap.Tools;
import com.bin.wrap.WPS;
import com.bin.wrap.touch.event.ColisionWrap;

import java.util.Vector;

public abstract class BaseDialogPanel extends BasePanel {
	protected BasePanel parentPanel;
	protected boolean lineNum_selfAdaption;// 行数自适应标记
	protected boolean back_selfAdaption;// 背景自适应标记
	protected boolean has_content;// 是否带有内容
		protected int back_color = 0xff000000;// 背景颜色
		protected int back_frame_color = 0xffffffff;// 边框颜色
	protected int margin_frame;// 边框和内容的距离
	protected int margin_component;// 组件和组件之间的距离
	protected boolean has_title;// 是否带有标题
	private Image2D title_img;
	private int title_font_size;
	private boolean title_img_wrap;// 标题栏图标是否适应标题栏高度
	private String title_name = "";
	protected String content = "";// 内容的文字
	protected int content_font_size;
	protected int title_width = 0;// 标题栏的宽度
	protected int title_height = 0;// 标题栏的高度
	protected int content_width = 0;// 内容的宽度
	protected int content_height = 0;// 内容的高度
	public int back_size_width;// 背景的宽度
	public int back_size_height;// 背景的高度
	protected int showLineNum;// 显示行数
	/**
	 * Top-left corner of the background after initDrawPos applies the anchor; every drawing offset
	 * and the scroll touch rectangle start here.
	 */
	public int posX_draw, posY_draw;
	private int title_color = 0xffffffff;
	private int content_color = 0xffffffff;
	protected boolean scroll_content;// 是否开启内容的滚动
	protected Vector<String> all_contents;
	protected Paint paint;
	/**
	 * Anchor point as passed to setPosition, before alignment is applied.
	 */
	private int posX, posY;
	private int anchor;
	protected TextScroll text_scroll;
	/**
	 * Countdown reduced by the surface view's elapse on each update while waitSwitch is set.
	 */
	protected int waitTime;
	protected boolean waitSwitch;
	protected DialogScrollEventWrap dialogScrollEventWrap;

	/**
	 * A lineNum of zero or less makes the content height follow the number of wrapped lines. A
	 * width of zero or less makes the background width follow the text, and zeroes both background
	 * sizes until initBack computes them.
	 */
	protected BaseDialogPanel(BasePanel parent, int str_width, int lineNum) {
		super(parent.baseSurfaceView);
		this.parentPanel = parent;
		paint = new Paint();
		paint.setAntiAlias(true);
		this.back_size_width = str_width;
		this.showLineNum = lineNum;
		if (showLineNum <= 0) {
			lineNum_selfAdaption = true;
		}
		if (this.back_size_width <= 0) {
			this.back_size_width = this.back_size_height = 0;
			this.back_selfAdaption = true;
		}

	}

	public BaseDialogPanel setBackColor(int color) {
		this.back_color = color;
		return this;
	}

	public BaseDialogPanel setPosition(int x, int y, int anchor) {
		this.posX = x;
		this.posY = y;
		this.anchor = anchor;
		return this;
	}

	public BaseDialogPanel setContentFontSize(int size) {
		this.content_font_size = size;
		return this;
	}

	/**
	 * Replaces the title image on every call. A null text keeps the previous title text.
	 */
	public BaseDialogPanel setTitle(int title_image_id, String title_text) {
		this.title_img = ResourceManager.getImage2D(baseSurfaceView.activity,
				title_image_id);
		if (title_text != null) {
			this.title_name = title_text;
		}
		return this;
	}

	/**
	 * Has an effect only if the title image is already loaded, so setTitle must be called first.
	 */
	public BaseDialogPanel setTitleWrap(boolean b) {
		if (title_img != null) {
			this.title_img_wrap = b;
		}
		return this;
	}

	public BaseDialogPanel setTitleFontSize(int fontsize) {
		this.title_font_size = fontsize;
		return this;
	}

	public BaseDialogPanel setTitleColor(int color) {
		this.title_color = color;
		return this;
	}

	public BaseDialogPanel setMargin(int frame_margin, int component_margin) {
		this.margin_component = component_margin;
		this.margin_frame = frame_margin;
		return this;
	}

	/**
	 * A null text keeps the previous content.
	 */
	public BaseDialogPanel setContent(String text) {
		if (text != null)
			this.content = text;
		return this;
	}

	public BaseDialogPanel setContentColor(int color) {
		this.content_color = color;
		return this;
	}

	/**
	 * Each step reads sizes written by the steps before it, so the order cannot change.
	 */
	public BaseDialogPanel init() {
		initTitle();
		initContent();
		initBack();
		initDrawPos();
		scrollSetting();
		return this;
	}

	protected void scrollSetting() {
		// Scrolling turns on only when the wrapped lines are taller than the content area. For
		// example, 5 lines at 20px is 100, which is more than the 60 that 3 fixed lines give, so 2
		// lines stay hidden until scrolled.
		if (all_contents != null
				&& all_contents.size() * WPS.getFontHeight(paint) > content_height) {
			scroll_content = true;
			text_scroll = new TextScroll(content, content_width, content_height, paint);
			// A single touch rectangle as {x, y, width, height} that covers exactly the content
			// area, pushed below the title row when there is a title.
			int[][] colision = new int[1][4];
			int titleOffset = 0;
			if (has_title) {
				titleOffset = title_height + margin_component;
			}
			colision[0][0] = posX_draw + margin_frame;
			colision[0][1] = posY_draw + margin_frame + titleOffset;
			colision[0][2] = content_width;
			colision[0][3] = content_height;
			dialogScrollEventWrap = new DialogScrollEventWrap(colision, ColisionWrap.DOWN);
		} else {
			scroll_content = false;
		}
	}

	protected void initDrawPos() {
		posX_draw = posX;
		// 处理水平对齐
		if ((anchor & Image2D.ANCHOR_HCENTER) != 0) {
			posX_draw = posX - (back_size_width >> 1);
		}
		// 处理右对齐
		else if ((anchor & Image2D.ANCHOR_RIGHT) != 0) {
			posX_draw = posX - back_size_width;
		}
		posY_draw = posY;
		// 处理垂直方向居中对齐
		if ((anchor & Image2D.ANCHOR_VCENTER) != 0) {
			posY_draw = posY - (back_size_height >> 1);
		}
		// 垂直底部对齐
		else if ((anchor & Image2D.ANCHOR_BOTTOM) != 0) {
			posY_draw = posY - (back_size_height);
		}
	}

	/**
	 * Always recomputes the width from the wider of title and content, plus the frame margin on
	 * both sides. The extra height counts the title height plus one component margin for each part
	 * that is present.
	 */
	protected void initBack() {
		int temp_big_width = title_width > content_width ? title_width
				: content_width;
		this.back_size_width = temp_big_width + 2 * margin_frame;
		int temp_total_height = (title_height + (has_title ? margin_component : 0))
				+ (has_content ? margin_component : 0);
		getbackWH(temp_big_width, temp_total_height);
	}

	protected void getbackWH(int temp_big_width, int temp_total_height) {
		// Clamps the dialog to the screen height. For example, with a screen of 480, 40 of extra
		// height and a margin of 10, content of 500 is not below 420, so the background becomes
		// 480 and content_height shrinks to 420. scrollSetting then sees the overflow.
		if (content_height < Global.screenHeight_src - temp_total_height - margin_frame * 2) {
			this.back_size_height = content_height + temp_total_height
					+ margin_frame * 2;
		} else {
			this.back_size_height = Global.screenHeight_src;
			content_height = Global.screenHeight_src - temp_total_height
					- margin_frame * 2;
		}
	}

	protected void initContent() {
		has_content = true;
		// Uses the wider of the title and the fixed inner width. In self-adapting mode
		// back_size_width is 0, but that branch ignores this value anyway.
		int temp_big_width = title_width > (back_size_width - 2 * margin_frame) ? title_width
				: back_size_width - 2 * margin_frame;
		getContentWH(temp_big_width);
	}

	protected void getContentWH(int temp_big_width) {
		// Empty content leaves content_width and content_height at their earlier values (0 at
		// first), so they add nothing to the layout.
		if (content.equalsIgnoreCase("")) {
			has_content = false;
		} else {
			paint.setTextSize(content_font_size);
			// 如果是背景自适应的情况下
			if (back_selfAdaption) {
				// 如果文字的实际总宽度大于屏幕宽度
				if (WPS.getStringWidth(paint, content) > Global.screenWidth_scr
						- margin_frame * 2) {
					content_width = Global.screenWidth_scr - margin_frame * 2;
					all_contents = Tools.split(content, content_width, paint);
				}
				// 如果文字的实际总宽度小于屏幕宽度
				else {
					content_width = (int) WPS.getStringWidth(paint, content);
					all_contents = Tools.split(content, content_width, paint);
				}
			} else {
				content_width = temp_big_width;
				all_contents = Tools.split(content, temp_big_width, paint);
			}
			if (lineNum_selfAdaption) {
				content_height = all_contents.size() * WPS.getFontHeight(paint);
			} else {
				// A fixed line count reserves that many rows even if the text wraps to fewer
				// lines.
				content_height = showLineNum * WPS.getFontHeight(paint);
			}
		}
	}

	protected void initTitle() {
		has_title = true;
		if (title_img == null && title_name.equalsIgnoreCase("")) {
			has_title = false;
		} else {
			paint.setTextSize(title_font_size);
			int temp_title_width = 0;
			// The width counts the image, a frame-margin gap and the text width.
			temp_title_width += (title_img != null ? title_img.getWidth() : 0)
					+ margin_frame + WPS.getStringWidth(paint, title_name);
			title_width = temp_title_width;
			int temp_title_height = 0;
			int image_height = (title_img_wrap ? title_img.getHeight() : 0);
			// The row height is the larger of the font height and the image height, but the image
			// counts only when title wrapping is on.
			temp_title_height = (image_height > WPS.getFontHeight(paint) ? (title_img_wrap ? title_img
					.getHeight() : 0)
					: WPS.getFontHeight(paint));
			title_height = temp_title_height;
		}
	}

	public void draw(Canvas canvas) {
		drawBack(canvas);
		drawTitle(canvas);
		drawContent(canvas);
	}

	/**
	 * Fills the shape, then outlines it with a 3px stroke, with corner radius equal to the frame
	 * margin. It then restores a 1px width and FILL style so later text is drawn filled.
	 */
	protected void drawBack(Canvas canvas) {
		paint.setColor(back_color);
		RectF back_round_rect = new RectF(posX_draw, posY_draw, posX_draw
				+ back_size_width, posY_draw + back_size_height);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRoundRect(back_round_rect, margin_frame, margin_frame, paint);
		paint.setColor(back_frame_color);
		paint.setStrokeWidth(3.0f);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRoundRect(back_round_rect, margin_frame, margin_frame, paint);
		paint.setStrokeWidth(1.0f);
		paint.setStyle(Paint.Style.FILL);
	}

	private void drawContent(Canvas canvas) {
		if (has_content) {
			int titleOffset = 0;
			if (has_title) {
				// The content starts below the title row, with one component margin between them.
				titleOffset = title_height + margin_component;
			}
			paint.setColor(content_color);
			paint.setTextSize(content_font_size);
			if (scroll_content) {
				text_scroll.draw(canvas, paint, posX_draw + margin_frame, posY_draw
						+ margin_frame + titleOffset);
			} else {
				// Without scrolling, every wrapped line is drawn one font height below the
				// previous one.
				for (int i = 0; i < all_contents.size(); i++) {
					WPS.drawText(canvas, paint, all_contents.get(i), posX_draw
							+ margin_frame, posY_draw + margin_frame + titleOffset
							+ WPS.getFontHeight(paint) * i,
							WPS.ANCHOR_LEFT | WPS.ANCHOR_TOP);
				}
			}
		}
	}

	private void drawTitle(Canvas canvas) {
		if (has_title) {
			if (title_img != null) {
				// The image and the text are both bottom-aligned to the bottom edge of the title
				// row.
				title_img.drawImageFrameAt(canvas, paint, 0, 0, posX_draw
						+ margin_frame, posY_draw + margin_frame
						+ title_height, Image2D.ANCHOR_LEFT | Image2D.ANCHOR_BOTTOM);
			}
			paint.setColor(title_color);
			paint.setTextSize(title_font_size);
			// The text starts after the image width plus one component margin, or at the inner
			// edge when there is no image.
			WPS.drawText(canvas, paint, title_name, posX_draw
					+ (title_img != null ? title_img.getWidth()
							+ margin_component : 0)
					+ margin_frame, posY_draw + margin_frame + title_height,
					WPS.ANCHOR_LEFT | WPS.ANCHOR_BOTTOM);
		}
	}

	public void update() {
		// Hiding happens once, because waitSwitch is cleared before hide() is called.
		if (waitSwitch) {
			this.waitTime -= baseSurfaceView.elapse;
			if (waitTime <= 0) {
				waitSwitch = false;
				hide();
			}
		}
	}

	@Override
	public void clear() {
		if (title_img != null) {
			// Releases the title image by its string key.
			ResourceManager.clearImage2D(title_img.toString());
		}
	}

	protected abstract void hide();

	/**
	 * Turns vertical drags inside the content rectangle into changes of the TextScroll index.
	 */
	public class DialogScrollEventWrap extends ColisionWrap {
		private float last_posX = 0.0f;
		private float last_posY = 0.0f;

		public DialogScrollEventWrap(int[][] colision, int trigger) {
			super(colision, trigger);
		}

		public void onScroll(float x, float y, int id) {
			super.onScroll(x, y, id);
			// (0,0) marks that there is no previous point, so the first move after a release gives
			// a delta of zero.
			if (last_posX == 0.0f && last_posY == 0.0f) {
				last_posX = x;
				last_posY = y;
			}
			// Dragging down lowers the index. For example, moving from y 100 to 130 changes the
			// index by −30.
			text_scroll.setScrollIndex(text_scroll.getScrollIndex()
					- (y - last_posY));
			last_posX = x;
			last_posY = y;
		}

		public void onUp(float x, float y, int id) {
			super.onUp(x, y, id);
			// Clears the previous point so the next drag starts fresh.
			last_posX = 0.0f;
			last_posY = 0.0f;
		}

	}

}
