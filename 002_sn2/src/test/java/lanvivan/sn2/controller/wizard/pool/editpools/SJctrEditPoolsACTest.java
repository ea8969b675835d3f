package lanvivan.sn2.controller.wizard.pool.editpools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import lanvivan.common.Robj_interface_OptionPoolData2;
import lanvivan.common.Robj_interface_POOLInfoDetail5;
import lanvivan.common.Robj_interface_POOLsetOptionPool2_OUT;
import lanvivan.serverux.dataimpl.POOLInfoDetail5;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfoEx;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfoEx_IN;
import lanvivan.serverux.dataimpl.POOLgetAllPoolInfoEx_OUT;
import lanvivan.sn2.base.system.SJbaseSystemAgent;
import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.standin.device.StandInDevice;

/**
 * Edit Pools: the apply step's request (POOLsetOptionPool2_IN), sent as the apply controller sends it (the
 * data supplier's applyStart), sets the pool's thresholds and subscription limit, which the next pool read
 * (POOLgetAllPoolInfoEx, as the model reads it) shows; a pool the device does not hold answers an error of
 * its own.
 */
public class SJctrEditPoolsACTest {

	/**
	 * These keys go to both startDevice and restoreProperties, and savedPaths has one slot for
	 * each key.
	 */
	private static final String[] PATH_KEYS = { "SN_DataPath", "Cmn_BasePath" };

	private final String[] savedPaths = new String[PATH_KEYS.length];

	private StandInDevice device;

	private SJbaseSystemAgent supplier;

	@Before
	public void start() throws Exception {
		device = SJctrLoggedInServer.startDevice("sn2-edit-pools-", PATH_KEYS, savedPaths);
		supplier = new SJbaseSystemAgent("lanvivan.sn2.datasupplier.SJdsSupplierMgr");
		SJctrLoggedInServer.startSystem(supplier);
	}

	@After
	public void stop() throws Exception {
		// Teardown runs in the reverse order of setup: the supplier system first, then the device,
		// then the saved path values.
		SJctrLoggedInServer.finishSystem(supplier);
		device.stop();
		SJctrLoggedInServer.restoreProperties(PATH_KEYS, savedPaths);
	}

	@Test
	public void editedThresholdsAreReadBack() throws Exception {
		SJdsSupplierAgent agent = SJdsSupplierMgr.getSupplierMgr().getAgent();
		// pool 0 of the stand-in's configuration, as the model holds it; pool 9 is not held
		SJmoPoolDetail pool = new SJmoPoolDetail(readPool(agent, 0));
		pool.setPoolThreshold(60);
		pool.setSPoolThresholdMode((short) 2);
		pool.setSPoolDepletionThreshold((short) 90);
		pool.setMaxSubscription(150);
		// The second detail starts as a full copy of pool 0's data and is then renumbered to 9, so
		// only its id differs from a valid request.
		SJmoPoolDetail absent = new SJmoPoolDetail(readPool(agent, 0));
		absent.setPoolId(9);
		List<SJmoPoolDetail> pools = new ArrayList<SJmoPoolDetail>();
		pools.add(pool);
		pools.add(absent);
		SJctrEditPoolsAC ac = new SJctrEditPoolsAC();
		ac.setApplyList(pools, true, true, false, true, false, false, false, false);

		// The reply lists one result per pool, in the order the pools were added, so index 0 is
		// pool 0 and index 1 is pool 9.
		Robj_interface_POOLsetOptionPool2_OUT out = (Robj_interface_POOLsetOptionPool2_OUT) agent.applyStart(-1L, ac.getSetList());
		Robj_interface_OptionPoolData2[] results = out.getObjPoolData();
		assertEquals(0L, results[0].getLErrorCode());
		assertEquals(9, results[1].getSPoolId());
		assertNotEquals(0L, results[1].getLErrorCode());

		// A fresh read is used rather than the local detail, so the values checked are the ones
		// the device now reports.
		POOLInfoDetail5 read = readPool(agent, 0);
		assertEquals(60, read.getPoolThreshold());
		assertEquals(90, read.getSPoolDepletionThreshold());
		assertEquals(150, read.getMaxSubscription());
	}

	/**
	 * Every call fetches all pools and returns the first one whose id matches. If none matches, it
	 * fails the test instead of returning null.
	 */
	private static POOLInfoDetail5 readPool(SJdsSupplierAgent agent, int id) throws Exception {
		POOLgetAllPoolInfoEx_OUT out = (POOLgetAllPoolInfoEx_OUT) agent.getDataInf(new POOLgetAllPoolInfoEx_IN(), false);
		for (Robj_interface_POOLInfoDetail5 p : ((POOLgetAllPoolInfoEx) out.getDataObject()).getObjPoolInfo()) {
			if (((POOLInfoDetail5) p).getSPoolId() == id) {
				return (POOLInfoDetail5) p;
			}
		}
		throw new AssertionError("no pool " + id);
	}
}
