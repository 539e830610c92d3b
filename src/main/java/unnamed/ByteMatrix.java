/*
 * A fixed-size grid of bytes stored row by row: bytes[y][x] holds the cell at column x, row y. get
 * and set take x first but index the row first.
 */
package unnamed;

public final class ByteMatrix {
	public final byte[][] bytes;
	public final int width;
	public final int height;
	public ByteMatrix(int width, int height) {
		this.bytes = new byte[height][];
		for (int i = 0; i < height; ++i) {
			this.bytes[i] = new byte[width];
		}
		this.width = width;
		this.height = height;
	}
	@Override
	public final String toString() {
		// The capacity is only a sizing hint of two characters per cell plus 2; the newline after
		// each row can make the builder grow past it.
		StringBuilder builder = new StringBuilder(this.width * 2 * this.height + 2);
		for (int y = 0; y < this.height; ++y) {
			byte[] row = this.bytes[y];

			for (int x = 0; x < this.width; ++x) {
				byte b = row[x];
				switch (b) {
				case 0:
					builder.append(" 0");
					break;
				case 1:
					builder.append(" 1");
					break;

				// Any value other than 0 or 1, such as -1, prints as two blanks, so those cells
				// show empty.
				default:
					builder.append("  ");
					break;
				}
			}

			builder.append('\n');
		}

		return builder.toString();
	}
	public final byte get(int x, int y) {
		return this.bytes[y][x];
	}
	public final void set(int x, int y, int value) {
		byte[] bytes = this.bytes[y];
		// The int is narrowed to its low 8 bits, so 255 is stored as -1 and then prints blank in
		// toString.
		byte byteValue = (byte)value;
		bytes[x] = byteValue;
	}
	public final void setBoolean(int x, int y, boolean value) {
		byte[] bytes = this.bytes[y];
		byte byteValue = (byte) (value ? 1 : 0);
		bytes[x] = byteValue;
	}
}
