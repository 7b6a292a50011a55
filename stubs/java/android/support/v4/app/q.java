package android.support.v4.app;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

/** Stand-in for the support library's fragment manager and transaction. */
public class q {
	private final FragmentManager manager;

	public q(FragmentManager manager) { this.manager = manager; }
	public Fragment a(int id) { return manager.findFragmentById(id); }
	public t a() { return new t(manager.beginTransaction()); }

	public static class t {
		private final FragmentTransaction transaction;

		t(FragmentTransaction transaction) { this.transaction = transaction; }
		public t a(int containerId, Fragment fragment) { transaction.add(containerId, fragment); return this; }
		public t b(int containerId, Fragment fragment) { transaction.replace(containerId, fragment); return this; }
		public int b() { return transaction.commit(); }
	}
}
