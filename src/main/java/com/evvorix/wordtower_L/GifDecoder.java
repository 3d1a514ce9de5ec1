package com.evvorix.wordtower_L;

import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Decodes a GIF file (87a or 89a) for GifView: every image is drawn on the logical screen and
 * kept as a whole frame Bitmap, with its delay and the file's loop count.
 */
final class GifDecoder {

	static final int STATUS_OK = 0;
	static final int STATUS_FORMAT_ERROR = 1;
	static final int STATUS_OPEN_ERROR = 2;

	int status;
	int width;
	int height;

	/**	Passes after the first one (NETSCAPE2.0 extension), 0 repeats for ever */
	int loopCount;

	ArrayList frames;
	ArrayList delays;

	InputStream in;
	int[] globalColors;

	/**	The logical screen the images are drawn on */
	int[] canvas;

	//	Graphic control extension, valid for the next image only
	int disposal;
	int delay;
	boolean transparent;
	int transparentIndex;

	/**
	 * Reads the whole stream and closes it. Returns STATUS_OK, STATUS_FORMAT_ERROR or, for a null
	 * stream, STATUS_OPEN_ERROR; the frames read before an error are kept.
	 */
	public int read(InputStream stream) {
		status = STATUS_OK;
		loopCount = 1;
		frames = new ArrayList();
		delays = new ArrayList();
		if (stream == null) {
			status = STATUS_OPEN_ERROR;
			return status;
		}
		in = new BufferedInputStream(stream);
		try {
			readHeader();
			readContents();
		} catch (IOException e) {
			status = STATUS_FORMAT_ERROR;
		} finally {
			try {
				stream.close();
			} catch (IOException e) {
			}
		}
		return status;
	}

	public int getFrameCount() {
		return frames.size();
	}

	public int getLoopCount() {
		return loopCount;
	}

	public Bitmap getFrame(int n) {
		return (Bitmap) frames.get(n);
	}

	/**	Delay of frame n in milliseconds */
	public int getDelay(int n) {
		return (Integer) delays.get(n);
	}

	int readByte() throws IOException {
		int b = in.read();
		if (b < 0) {
			throw new EOFException();
		}
		return b;
	}

	int readShort() throws IOException {
		return readByte() | (readByte() << 8);
	}

	/**	Reads one data sub-block; size 0 is the terminator of a sequence */
	int readBlock(byte[] block) throws IOException {
		int size = readByte();
		for (int i = 0; i < size; i++) {
			block[i] = (byte) readByte();
		}
		return size;
	}

	void skipBlocks() throws IOException {
		byte[] block = new byte[256];
		while (readBlock(block) > 0) {
		}
	}

	int[] readColors(int count) throws IOException {
		int[] colors = new int[count];
		for (int i = 0; i < count; i++) {
			colors[i] = 0xFF000000 | (readByte() << 16) | (readByte() << 8) | readByte();
		}
		return colors;
	}

	void readHeader() throws IOException {
		StringBuilder signature = new StringBuilder();
		for (int i = 0; i < 6; i++) {
			signature.append((char) readByte());
		}
		if (!signature.toString().startsWith("GIF")) {
			throw new IOException("not a GIF file");
		}
		width = readShort();
		height = readShort();
		int packed = readByte();
		readByte();	//	background colour index: disposed areas become transparent
		readByte();	//	pixel aspect ratio
		if ((packed & 0x80) != 0) {
			globalColors = readColors(2 << (packed & 7));
		}
		canvas = new int[width * height];
	}

	void readContents() throws IOException {
		while (true) {
			int code = readByte();
			if (code == 0x2C) {
				readImage();
			} else if (code == 0x21) {
				readExtension();
			} else if (code == 0x3B) {
				return;
			} else if (code != 0) {
				throw new IOException("unknown block " + code);
			}
		}
	}

	void readExtension() throws IOException {
		int label = readByte();
		byte[] block = new byte[256];
		if (label == 0xF9) {
			readBlock(block);
			disposal = (block[0] >> 2) & 7;
			transparent = (block[0] & 1) != 0;
			delay = ((block[1] & 0xFF) | ((block[2] & 0xFF) << 8)) * 10;
			transparentIndex = block[3] & 0xFF;
			skipBlocks();
		} else if (label == 0xFF && readBlock(block) == 11
				&& new String(block, 0, 11, "US-ASCII").equals("NETSCAPE2.0")) {
			int size;
			while ((size = readBlock(block)) > 0) {
				if (block[0] == 1 && size >= 3) {
					loopCount = (block[1] & 0xFF) | ((block[2] & 0xFF) << 8);
				}
			}
		} else {
			skipBlocks();
		}
	}

	void readImage() throws IOException {
		int left = readShort();
		int top = readShort();
		int w = readShort();
		int h = readShort();
		int packed = readByte();
		int[] colors = globalColors;
		if ((packed & 0x80) != 0) {
			colors = readColors(2 << (packed & 7));
		}
		if (colors == null) {
			throw new IOException("no colour table");
		}
		boolean interlaced = (packed & 0x40) != 0;
		int[] previous = disposal == 3 ? canvas.clone() : null;
		byte[] pixels = decodeImageData(w * h);
		for (int row = 0; row < h; row++) {
			int y = top + (interlaced ? interlacedRow(row, h) : row);
			for (int col = 0; col < w && y < height; col++) {
				int x = left + col;
				int index = pixels[row * w + col] & 0xFF;
				if (x < width && index < colors.length && !(transparent && index == transparentIndex)) {
					canvas[y * width + x] = colors[index];
				}
			}
		}
		frames.add(Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888));
		delays.add(delay > 0 ? delay : 100);
		//	Disposal of this image before the next one is drawn
		if (disposal == 2) {
			for (int y = top; y < top + h && y < height; y++) {
				for (int x = left; x < left + w && x < width; x++) {
					canvas[y * width + x] = 0;
				}
			}
		} else if (disposal == 3) {
			canvas = previous;
		}
		disposal = 0;
		delay = 0;
		transparent = false;
	}

	/**	Row of the image for the n-th row of interlaced data (passes from 0 by 8, 4 by 8, 2 by 4, 1 by 2) */
	static int interlacedRow(int n, int h) {
		int[] starts = { 0, 4, 2, 1 };
		int[] steps = { 8, 8, 4, 2 };
		for (int pass = 0; pass < 4; pass++) {
			int rows = Math.max(0, (h - starts[pass] + steps[pass] - 1) / steps[pass]);
			if (n < rows) {
				return starts[pass] + n * steps[pass];
			}
			n -= rows;
		}
		return n;
	}

	/**	LZW decoding of the image data sub-blocks into colour indexes */
	byte[] decodeImageData(int count) throws IOException {
		int minCodeSize = readByte();
		byte[] pixels = new byte[count];
		int clear = 1 << minCodeSize;
		int end = clear + 1;
		int codeSize = minCodeSize + 1;
		int next = clear + 2;
		int old = -1;
		int first = 0;
		short[] prefix = new short[4096];
		byte[] suffix = new byte[4096];
		byte[] stack = new byte[4097];
		for (int i = 0; i < clear; i++) {
			suffix[i] = (byte) i;
		}
		byte[] block = new byte[256];
		int blockSize = 0;
		int blockPos = 0;
		int bits = 0;
		int bitCount = 0;
		int n = 0;
		while (true) {
			while (bitCount < codeSize) {
				if (blockPos == blockSize) {
					blockSize = readBlock(block);
					blockPos = 0;
					if (blockSize == 0) {
						//	The terminator came before the end code
						return pixels;
					}
				}
				bits |= (block[blockPos++] & 0xFF) << bitCount;
				bitCount += 8;
			}
			int code = bits & ((1 << codeSize) - 1);
			bits >>>= codeSize;
			bitCount -= codeSize;
			if (code == clear) {
				codeSize = minCodeSize + 1;
				next = clear + 2;
				old = -1;
				continue;
			}
			if (code == end) {
				break;
			}
			if (old == -1) {
				first = suffix[code] & 0xFF;
				if (n < count) {
					pixels[n++] = (byte) first;
				}
				old = code;
				continue;
			}
			int current = code;
			int top = 0;
			//	A code not in the table yet is the previous string plus its own first letter
			if (code >= next) {
				stack[top++] = (byte) first;
				code = old;
			}
			while (code >= clear) {
				stack[top++] = suffix[code];
				code = prefix[code];
			}
			first = suffix[code] & 0xFF;
			stack[top++] = (byte) first;
			while (top > 0 && n < count) {
				pixels[n++] = stack[--top];
			}
			if (next < 4096) {
				prefix[next] = (short) old;
				suffix[next] = (byte) first;
				next++;
				if (next == (1 << codeSize) && codeSize < 12) {
					codeSize++;
				}
			}
			old = current;
		}
		skipBlocks();
		return pixels;
	}
}
