/** A plain Java class in the unnamed package, for CacheClassGeneratorTest. */
public class NoPackageKite {
	/**
	 * Becomes attribute Color of type %Library.String in the generated CDL.
	 */
	private String color;

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}
}
