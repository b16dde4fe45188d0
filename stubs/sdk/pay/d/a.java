// Stand-in for the JFT pay SDK's pay type entry (not the real SDK).
package sdk.pay.d;

public class a {
	private final String name;
	private final int type;
	private final String desc;

	public a(String name, int type, String desc) {
		this.name = name;
		this.type = type;
		this.desc = desc;
	}

	public String a() {
		return name;
	}

	public int b() {
		return type;
	}
}
