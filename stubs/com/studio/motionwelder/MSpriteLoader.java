// A small stand-in for the animation library, written from the game's calls.
package com.studio.motionwelder;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads an .anu asset, a text file: "clip N" starts clip N, each following line is a frame
 * "duration image srcX srcY width height offsetX offsetY"; '#' starts a comment.
 */
public class MSpriteLoader {
	public static MSpriteData loadMSprite(Context context, String anu) throws IOException {
		if (anu == null) return null;
		ArrayList<ArrayList<int[]>> clips = new ArrayList<ArrayList<int[]>>();
		ArrayList<int[]> clip = null;
		BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(anu), "UTF-8"));
		try {
			String line;
			while ((line = in.readLine()) != null) {
				int hash = line.indexOf('#');
				if (hash >= 0) line = line.substring(0, hash);
				line = line.trim();
				if (line.length() == 0) continue;
				String[] w = line.split("\\s+");
				if (w[0].equals("clip")) {
					int id = Integer.parseInt(w[1]);
					while (clips.size() <= id) clips.add(null);
					clip = new ArrayList<int[]>();
					clips.set(id, clip);
				} else if (clip != null && w.length == 8) {
					int[] frame = new int[8];
					for (int i = 0; i < 8; i++) frame[i] = Integer.parseInt(w[i]);
					if (frame[0] < 1) frame[0] = 1;
					clip.add(frame);
				} else {
					throw new IOException(anu + ": bad line: " + line);
				}
			}
		} finally {
			in.close();
		}
		int[][][] data = new int[clips.size()][][];
		for (int i = 0; i < data.length; i++) {
			if (clips.get(i) != null) data[i] = clips.get(i).toArray(new int[0][]);
		}
		return new MSpriteData(data);
	}
}
