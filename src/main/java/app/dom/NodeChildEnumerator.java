/*
 * Enumerates a node's children in order, asking the node to load more when the cursor passes those
 * already loaded. Only hasMoreElements calls the loading methods; nextElement just fetches the
 * child at the cursor and advances it.
 */
package app.dom;

import tree.Node;
import tree.NodeReadException;

import java.io.IOException;
import java.util.Enumeration;

import errors.UncheckedException;

public class NodeChildEnumerator implements Enumeration {

	public Node node;
	public int index;

	public NodeChildEnumerator(Node node) {
		this.node = node;
		this.index = 0;
	}

	@Override
	public boolean hasMoreElements() {

		if (node.isFullyLoaded()) {
			if (index < node.getSize()) {
				return true;
			} else {
				return false;
			}
		}

		int parsed = node.loadedCount();

		if (index < parsed) {
			return true;
		}

		try {

			// Load further children until the requested index is reached or the input ends
			while (true) {

				Object peek = node.loadNext();

				if (peek != null) {

					parsed++;

					// After loading, the newest child sits at parsed - 1, so index 3 is ready as
					// soon as the fourth child loads.
					if (index == parsed - 1) {
						return true;
					}

				} else {
					return false;
				}

			}

		} catch (NodeReadException nodeEx) {
			throw new UncheckedException("next value could not be read ",
					nodeEx);
		} catch (IOException ioEx) {
			throw new UncheckedException("next value could not be read ", ioEx);
		}
	}

	@Override
	public Object nextElement() {
		return node.getChildAt(index++);
	}

}
