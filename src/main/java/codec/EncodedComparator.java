package codec;

import java.util.Comparator;

public class EncodedComparator implements Comparator {
	public final StringEncoder encoder;
	
	public EncodedComparator() {
		this.encoder = null;
	}

	/**
	 * Creates a comparator that compares the encoded forms of its arguments.
	 * @param encoder encoder for String
	 */
	public EncodedComparator(StringEncoder encoder) {
		this.encoder = encoder;
	}

	/**
	 * Compares the encode(Object) results, which must be Comparable. If encoding throws
	 * EncodeException, the pair compares as equal (0).
	 */
	@Override
	public int compare(Object object1, Object object2) {
		int result = 0;
		try {
			Object encoded1 = encoder.encode(object1);
			Object encoded2 = encoder.encode(object2);
			result = ((Comparable)encoded1).compareTo(encoded2);
		} catch (EncodeException e) {
			//nothing to do
		}
		return result;
	}
	
}
