package com.b.a.b;

/** Stand-in for an image loader's options: the image shown while loading. */
public class c_2 {
	final int loadingImage;

	c_2(int loadingImage) { this.loadingImage = loadingImage; }

	public static class a {
		private int loadingImage;

		/** The three caching flags: this stand-in loads every image afresh. */
		public a a(boolean flag) { return this; }
		public a b(boolean flag) { return this; }
		public a c(boolean flag) { return this; }
		public a a(int loadingImage) { this.loadingImage = loadingImage; return this; }
		public c_2 a() { return new c_2(loadingImage); }
	}
}
