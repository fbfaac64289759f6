package app.codec;

import analytics.internal.StructCodec;

/**
 * Maps a kind to a codec. Even kinds give StructScheme(kind / 2) and odd kinds give
 * TupleScheme(kind / 2). For example, 7 gives TupleScheme(3).
 */
public final class SchemeFactory {
	public final int kind;

	public SchemeFactory(int kind) {
		this.kind = kind;
	}

	/**
	 * Creates a new codec on every call. Any kind above 12 or below 0 gives TupleScheme(6).
	 */
	public final StructCodec getScheme() {
		switch (this.kind) {
			case 0:
				return new StructScheme(0);
			case 1:
				return new TupleScheme(0);
			case 2:
				return new StructScheme(1);
			case 3:
				return new TupleScheme(1);
			case 4:
				return new StructScheme(2);
			case 5:
				return new TupleScheme(2);
			case 6:
				return new StructScheme(3);
			case 7:
				return new TupleScheme(3);
			case 8:
				return new StructScheme(4);
			case 9:
				return new TupleScheme(4);
			case 10:
				return new StructScheme(5);
			case 11:
				return new TupleScheme(5);
			case 12:
				return new StructScheme(6);
			default:
				return new TupleScheme(6);
		}
	}
}
