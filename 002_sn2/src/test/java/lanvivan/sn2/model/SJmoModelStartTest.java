package lanvivan.sn2.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

import lanvivan.sn2.base.system.SJbaseSystemAgent;
import lanvivan.sn2.controller.SJctrLoggedInServer;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath.SJctrAddIscsiPathAC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.addiscsipath.SJctrAddIscsiPathConfirmData;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetPathInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevPinStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolUsedCapacity;
import lanvivan.sn2.model.connector.kind.SJmoGetThinProvisioningVolumesStatus;
import lanvivan.sn2.model.connector.kind.SJmoGetAllDKCInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetMPPCBMPCompositionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPowerInfo;
import lanvivan.sn2.model.data.monitor.SJmoMPCompositionInfo;
import lanvivan.sn2.model.data.monitor.SJmoMPPCBMPCompositionInfo;
import lanvivan.sn2.model.data.ownership.SJmoAllDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoDKCInfo;
import lanvivan.sn2.model.data.ownership.SJmoMPBladeInfo;
import lanvivan.sn2.model.data.ownership.SJmoPowerInfo;
import lanvivan.sn2.model.data.group.SJmoPoolUsedCapacity;
import lanvivan.sn2.model.data.volume.SJmoThinProvisioningVolumesStatus;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetPathInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.standin.device.StandInDevice;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The start of the device data path: the data supplier and the model manager are started as
 * SystemList.properties starts them (SJbaseSystemAgent) against the storage device stand-in, whose
 * registry port the data folder's dkcman/cnf/env.properties names. The model's first refresh runs
 * through the update classes (model.update) and the LDEV list read as the screens read it shows the
 * stand-in's LDEVs.
 */
public class SJmoModelStartTest {

	private static final String[] PATH_KEYS = { "SN_DataPath", "Cmn_BasePath" };

	private static final String[] savedPaths = new String[PATH_KEYS.length];

	private static StandInDevice device;

	private static final List<SJbaseSystemAgent> agents = new ArrayList<SJbaseSystemAgent>();

	/**
	 * The model is started once (its version manager serves one start a process): the data supplier
	 * first, then a path to a remote iSCSI target is created through the add-path apply step, then the
	 * model manager, whose first refresh reads it all.
	 */
	@BeforeClass
	public static void startDeviceSupplierAndModel() throws Exception {
		// The old values of PATH_KEYS are written into savedPaths here, for restoreProperties in
		// stopAll.
		device = SJctrLoggedInServer.startDevice("sn2-model-start-", PATH_KEYS, savedPaths);

		// The supplier has to run before the apply step, which is given its agent.
		startSystem("lanvivan.sn2.datasupplier.SJdsSupplierMgr");
		SJmoIscsiTargetPathInfo path = new SJmoIscsiTargetPathInfo();
		// These path values are checked again in refreshReadsIscsiPathsAndTargetsAsTheScreensRead;
		// a change here must be made there too.
		path.setSPort((short) 32);
		path.setIVirtualPortID(-1);
		path.setIIpType(0);
		path.setIIpv4Address(new int[] { 192, 0, 2, 50 });
		path.setITcpPortNumber(3260);
		path.setStrTargetName("iqn.2000-01.localdomain.standin:410001.3a000");
		path.setIAuthentSwitch(0);
		path.setIAuthentMode(0);
		SJctrAddIscsiPathConfirmData addData = new SJctrAddIscsiPathConfirmData();
		addData.setIscsiPathInfo(Arrays.asList(path));
		SJctrAddIscsiPathAC add = new SJctrAddIscsiPathAC();
		add.setApplyData(addData);
		// applyStart is called by reflection with the supplier's agent, because it is not
		// accessible from here.
		java.lang.reflect.Method apply = SJctrApplyController.class.getDeclaredMethod("applyStart",
				SJdsSupplierAgent.class);
		apply.setAccessible(true);
		apply.invoke(add, SJdsSupplierMgr.getSupplierMgr().getAgent());
		// No apply result is taken to mean the path was created.
		assertFalse("path created", add.hasApplyResult());

		// The model starts last, so its first refresh already sees the new path.
		startSystem("lanvivan.sn2.model.SJmoModelMgr");
	}

	@AfterClass
	public static void stopAll() throws Exception {
		// finished in reverse order, each waited for (bounded), and taken out of the singletons
		for (int i = agents.size() - 1; 0 <= i; i--) {
			SJctrLoggedInServer.finishSystem(agents.get(i));
		}
		// The device stops only after every system that talks to it has finished.
		device.stop();
		SJctrLoggedInServer.restoreProperties(PATH_KEYS, savedPaths);
	}

	/** Starts the system as SJbaseSystemManager does and waits (bounded) until it reports phase 2. */
	private static void startSystem(String className) throws Exception {
		SJbaseSystemAgent agent = new SJbaseSystemAgent(className);
		// The agent is added before it starts, so stopAll finishes it even if the start fails.
		agents.add(agent);
		SJctrLoggedInServer.startSystem(agent);
	}

	/** LDEV ids (CU << 8 | LDEV) of the stand-in's data file, keys ldev.CCLL.* */
	private static TreeSet<Integer> deviceLdevs() throws Exception {
		Properties config = new Properties();
		InputStream in = StandInDevice.class.getResourceAsStream("config.properties");
		try {
			config.load(in);
		} finally {
			in.close();
		}
		TreeSet<Integer> ids = new TreeSet<Integer>();
		for (String key : config.stringPropertyNames()) {
			if (key.startsWith("ldev.")) {
				// Characters 5 to 8 are the hex CCLL; for example "ldev.0102.x" gives 0x0102 =
				// 258, that is CU 1 << 8 | LDEV 2.
				ids.add(Integer.valueOf(key.substring(5, 9), 16));
			}
		}
		return ids;
	}

	@Test
	public void startBuildsModelWithDeviceLdevs() throws Exception {
		List<Object> request = new ArrayList<Object>();
		// Null terms here, unlike readKind, which passes an empty list.
		request.add(new SJmoGetDirect(new SJmoGetLdevDetail(), null, null));
		List<?> read = SJmoModelMgr.getModelMgr().getDataAgent().getDataInf(request);
		TreeSet<Integer> modelLdevs = new TreeSet<Integer>();
		for (Object ldev : (List<?>) read.get(0)) {
			SJmoLdevDetail detail = (SJmoLdevDetail) ldev;
			// The same CU << 8 | LDEV packing as deviceLdevs, so the two sets can be compared.
			modelLdevs.add((detail.getSCu() << 8) | detail.getSLdev());
		}
		assertEquals(deviceLdevs(), modelLdevs);
	}

	/** Keys of the stand-in's data file that match prefix + "<id>" + suffix, as ids of the given radix. */
	private static TreeSet<Integer> deviceIds(String prefix, String suffix, int radix) throws Exception {
		Properties config = new Properties();
		InputStream in = StandInDevice.class.getResourceAsStream("config.properties");
		try {
			config.load(in);
		} finally {
			in.close();
		}
		TreeSet<Integer> ids = new TreeSet<Integer>();
		for (String key : config.stringPropertyNames()) {
			if (key.startsWith(prefix) && key.endsWith(suffix)) {
				// For example "pool.3.name" with prefix "pool." and suffix ".name" gives "3", read
				// as 3; the set keeps each id once.
				ids.add(Integer.valueOf(key.substring(prefix.length(), key.length() - suffix.length()), radix));
			}
		}
		return ids;
	}

	/**
	 * The refresh runs the updates of the DP volumes' data-saving status, the pools' used capacity and
	 * the LDEV PIN status, and the screens read them as their kinds: a data-saving entry for each DP
	 * volume of the stand-in (ldev.CCLL.pool), a used-capacity entry for each pool, no pinned LDEV.
	 */
	@Test
	public void refreshFillsDataSavingPoolCapacityAndPinKinds() throws Exception {
		TreeSet<Integer> dpVolumes = new TreeSet<Integer>();
		for (Object read : readKind(new SJmoGetThinProvisioningVolumesStatus())) {
			SJmoThinProvisioningVolumesStatus status = (SJmoThinProvisioningVolumesStatus) read;
			assertEquals(0, status.getIDataSavingStatus());
			dpVolumes.add((status.getSCu() << 8) | status.getSLdev());
		}
		// Only LDEVs that have a .pool key are DP volumes, so each must have exactly one
		// data-saving entry.
		assertEquals(deviceIds("ldev.", ".pool", 16), dpVolumes);

		TreeSet<Integer> pools = new TreeSet<Integer>();
		for (Object read : readKind(new SJmoGetPoolUsedCapacity())) {
			pools.add(((SJmoPoolUsedCapacity) read).getPoolId());
		}
		assertEquals(deviceIds("pool.", ".name", 10), pools);

		assertEquals(0, readKind(new SJmoGetLdevPinStatusInfo()).size());
	}

	/**
	 * The refresh runs the hardware updates and the ownership and monitor screens read them as their
	 * kinds: each MP blade of the stand-in (pk.mppcb.N) in its controller chassis, each microprocessor
	 * (pk.mp.N) under the blade it sits in, and the power consumption (power.watts).
	 */
	@Test
	public void refreshFillsMpBladeCompositionAndPowerKinds() throws Exception {		Properties config = new Properties();
		InputStream in = StandInDevice.class.getResourceAsStream("config.properties");
		try {
			config.load(in);
		} finally {
			in.close();
		}

		TreeSet<Integer> blades = new TreeSet<Integer>();
		// A single SJmoAllDKCInfo entry holds every controller chassis.
		for (SJmoDKCInfo dkc : ((SJmoAllDKCInfo) readKind(new SJmoGetAllDKCInfo()).get(0)).getDKCInfo()) {
			for (SJmoMPBladeInfo blade : dkc.getMPBladeInfo()) {
				assertEquals(config.getProperty("pk.mppcb." + blade.getMpBladeId() + ".name"), blade.getMpBladeName());
				blades.add(blade.getMpBladeId());
			}
		}
		assertEquals(deviceIds("pk.mppcb.", ".name", 10), blades);

		TreeSet<Integer> mps = new TreeSet<Integer>();
		List<?> composition = readKind(new SJmoGetMPPCBMPCompositionInfo());
		for (SJmoMPCompositionInfo mp : ((SJmoMPPCBMPCompositionInfo) composition.get(0)).getMp()) {
			// The key pk.mp.N.of names the blade of MP N as "mppcb.M".
			assertEquals(config.getProperty("pk.mp." + mp.getNumber() + ".of"), "mppcb." + mp.getMppcbNum());
			mps.add(mp.getNumber());
		}
		assertEquals(deviceIds("pk.mp.", ".name", 10), mps);

		SJmoPowerInfo power = (SJmoPowerInfo) readKind(new SJmoGetPowerInfo()).get(0);
		assertEquals(Integer.parseInt(config.getProperty("power.watts")), power.getPower());
	}

	/** Reads one cached kind as the screens' table models do (no range, empty term list). */
	private static List<?> readKind(lanvivan.sn2.model.connector.inf.SJmoGetKind_IF kind) throws Exception {
		List<Object> request = new ArrayList<Object>();
		request.add(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>()));
		return (List<?>) SJmoModelMgr.getModelMgr().getDataAgent().getDataInf(request).get(0);
	}

	/**
	 * The path to a remote iSCSI target created through the add-path apply step shows, after the model's
	 * refresh, in the per-port path list the external iSCSI paths screen reads; the stand-in's iSCSI
	 * target of port 32 (iqn ...3a000) and its host show in the per-port target list.
	 */
	@Test
	public void refreshReadsIscsiPathsAndTargetsAsTheScreensRead() throws Exception {
		List<SJmoIscsiTargetPathInfo> paths = new ArrayList<SJmoIscsiTargetPathInfo>();
		for (Object port : readKind(new SJmoGetPortIscsiTargetPathInfo())) {
			paths.addAll(((SJmoPortIscsiTargetPathInfo) port).getAlPortIscsiTargetPath());
		}
		// Exactly one path: the one created in the setup step.
		assertEquals(1, paths.size());
		SJmoIscsiTargetPathInfo read = paths.get(0);
		assertEquals(32, read.getSPort());
		assertEquals(0, read.getIFunction());
		assertEquals(0, read.getIIpType());
		assertArrayEquals(new int[] { 192, 0, 2, 50 }, read.getIIpv4Address());
		assertEquals(3260, read.getITcpPortNumber());
		assertEquals("iqn.2000-01.localdomain.standin:410001.3a000", read.getStrTargetName());
		assertEquals(0, read.getIAuthentSwitch());

		List<SJmoIscsiTargetInfo> targets = new ArrayList<SJmoIscsiTargetInfo>();
		for (Object port : readKind(new SJmoGetPortIscsiTargetInfo())) {
			targets.addAll(((SJmoPortIscsiTargetInfo) port).getAlPortIscsiTarget());
		}
		assertEquals(1, targets.size());
		assertEquals("iqn.2000-01.localdomain.standin:410001.3a000", targets.get(0).getStrIscsiTargetName());
		assertEquals("iqn.1994-05.localdomain.host:win01", targets.get(0).getAlIscsiName().get(0).getStrIscsiName());
	}
}
