// Stand-in for the JFT pay SDK's result callback (not the real SDK): 1 = paid.
package sdk.pay.c;

public interface b {
	void a(int result);
}
