// Stand-in for the aggregator host's adapter factory (not the real host): hands out the adapter's parts.
package com.belsanex.cn.ganga.base;

public interface IAdapterFactory {
	ICharger charger();

	IActivityStub activityStub();

	IExiter exiter();

	IUserManager userManager();

	IExtend extend();
}
