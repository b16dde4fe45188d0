// Stand-in for the JFT pay SDK's signed pay request (not the real SDK).
package sdk.pay.d;

public class b {
	public String partner;
	public String outTradeNo;
	public String totalPrice;
	public String returnUrl;
	public String notifyUrl;
	public String orderTime;
	public String sign;

	public void a(String partner) {
		this.partner = partner;
	}

	public void b(String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public void c(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void d(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	public void e(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void f(String orderTime) {
		this.orderTime = orderTime;
	}

	public void g(String sign) {
		this.sign = sign;
	}
}
