// Stand-in for the JFT pay SDK's error callback (not the real SDK).
package sdk.pay.c;

public interface d {
	void a(String errorMessage);
}
