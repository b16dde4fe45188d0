package com.weldatra.paysdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belsanex.cn.ganga.jiangsumingtong.config.ConfigLoader;
import com.weldatra.paysdk.payment.UserManager;

import org.junit.Test;

public class AdapterJobsTest extends PaySdkTestSupport {

	@Test
	public void initKeepsEmptyConfigAndAllowsLogin() {
		assertNotNull(ConfigLoader.getInstance());
		assertNull(ConfigLoader.getInstance().appId);
		login();
		assertEquals(UserManager.getInstance().getUserId(), user.getId());
	}
}
