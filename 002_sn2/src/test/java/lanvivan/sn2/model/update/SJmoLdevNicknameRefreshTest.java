/*
 * Runs the LDEV nickname update against an in-process RMI registry that answers in place of the
 * device. connectToDevice picks a free port, writes it into dkcman/cnf/env.properties under a
 * temporary Cmn_BasePath, binds two proxy-backed remote objects, and then initializes a data
 * supplier manager registered as the singleton. The supervisor binding answers invoke with the
 * name of the control binding, and the control binding answers getResourceName from DEVICE_NAMES,
 * which each test fills before it refreshes. refresh stores the names in a model data manager, and
 * the tests read them either from the stored array or through SJmoDataMaker.
 */
package lanvivan.sn2.model.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.serverux.data.RmiControlObj;
import lanvivan.serverux.dataimpl.RJiResourceName;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.connector.SJmoDataMaker;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.range.SJmoLdevRange;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A refresh of LDEV nicknames: the update class reads the names from the device over RMI
 * (SJdsSupplierMgr/SJdsSupplierAgent) and stores them in the model (SJmoModelDataMgr), and a
 * connector kind read returns them.
 */
public class SJmoLdevNicknameRefreshTest {

	/** Names the device answers, by LDEV index (CU << 8 | LDEV). */
	private static final Map<Integer, String> DEVICE_NAMES = new TreeMap<Integer, String>();

	/**
	 * Created in connectToDevice and unexported in disconnect.
	 */
	private static Registry registry;
	/**
	 * Every proxy passed through export is kept here so that disconnect can unexport it.
	 */
	private static final List<Remote> exported = new ArrayList<Remote>();

	@BeforeClass
	public static void connectToDevice() throws Exception {
		int port;
		ServerSocket socket = new ServerSocket(0);
		try {
			port = socket.getLocalPort();
		} finally {
			socket.close();
		}
		// The port number also names the temporary folder, so runs on different ports write
		// separate env.properties files.
		File base = new File(System.getProperty("java.io.tmpdir"), "p3-model-test-" + port);
		File cnf = new File(base, "dkcman" + File.separator + "cnf");
		cnf.mkdirs();
		Writer writer = new FileWriter(new File(cnf, "env.properties"));
		try {
			// The supplier reaches the registry through this file under Cmn_BasePath, so the file
			// and the property must both exist before initialize is called.
			writer.write("com.elbelio.lanvivan.registry.privateport=" + port + "\n");
		} finally {
			writer.close();
		}
		System.setProperty("Cmn_BasePath", base.getPath());

		registry = LocateRegistry.createRegistry(port);
		// newData and newRequest build local data and request objects from their string argument.
		// invoke answers with RmiControlObjBindName set to p3TestControl, which leads the caller
		// to the second binding. Any other method throws.
		registry.rebind("com.elbelio.lanvivan.rmi.supervisor.rmiserver", export(SanRemote.class, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				if ("newData".equals(method.getName())) {
					return new SanData((String) args[0]);
				}
				if ("newRequest".equals(method.getName())) {
					return new SanRequest((String) args[1]);
				}
				if ("invoke".equals(method.getName())) {
					SanRequest req = (SanRequest) args[1];
					SanResponse res = new SanResponse(req.getFunctionId());
					// putString can throw a checked exception, which this handler cannot declare,
					// so it is wrapped in an unchecked one.
					try {
						res.putString("RmiControlObjBindName", "p3TestControl");
					} catch (Exception exp) {
						throw new IllegalStateException(exp);
					}
					return res;
				}
				throw new UnsupportedOperationException(method.getName());
			}
		}));
		registry.rebind("p3TestControl", export(RmiControlObj.class, new InvocationHandler() {
			public Object invoke(Object proxy, Method method, Object[] args) {
				if ("getResourceName".equals(method.getName())) {
					List<RJiResourceName> names = new ArrayList<RJiResourceName>();
					// args[1] holds the requested ids and args[0] the resource type. Only ids
					// present in DEVICE_NAMES get an entry, so an LDEV removed from the map comes
					// back with no name at all.
					for (int iId : (int[]) args[1]) {
						if (DEVICE_NAMES.containsKey(iId)) {
							RJiResourceName name = new RJiResourceName();
							name.setType((Integer) args[0]);
							name.setNumber(iId);
							name.setName(DEVICE_NAMES.get(iId));
							names.add(name);
						}
					}
					return names.toArray(new RJiResourceName[names.size()]);
				}
				throw new UnsupportedOperationException(method.getName());
			}
		}));

		SJdsSupplierMgr supMgr = new SJdsSupplierMgr();
		// The manager is registered before initialize so that lookups of SJdsSupplierMgr find this
		// instance; disconnect removes it again.
		SJcSingletonManagerUty.setInstance(SJdsSupplierMgr.class, supMgr);
		supMgr.initialize();
		// None of the tests can run unless the supplier has reached phase 2 at this point.
		assertEquals(2, supMgr.getStatus().getPhase());
	}

	@AfterClass
	public static void disconnect() throws Exception {
		for (Remote remote : exported) {
			// With force set to true, each object is unexported even if calls are still in
			// progress.
			UnicastRemoteObject.unexportObject(remote, true);
		}
		UnicastRemoteObject.unexportObject(registry, true);
		SJcSingletonManagerUty.removeInstance(SJdsSupplierMgr.class);
	}

	private static Remote export(Class<? extends Remote> type, InvocationHandler handler) throws Exception {
		// The proxy implements only the given remote interface. Exporting on port 0 uses an
		// anonymous port, and the returned stub is what gets bound in the registry.
		Remote proxy = (Remote) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler);
		exported.add(proxy);
		return UnicastRemoteObject.exportObject(proxy, 0);
	}

	/** Runs one nickname update over CU 0 for the given installed LDEVs. */
	private static boolean refresh(SJmoModelDataMgr dataMgr, int... iLdevs) throws Exception {
		// CU 0 is set as both the equal and the changed CU, and the given numbers become the
		// installed-LDEV bits; refresh(dataMgr, 1, 2), for example, sets bits 1 and 2.
		BitSet cu0 = new BitSet();
		cu0.set(0);
		BitSet ldevs = new BitSet();
		for (int iLdev : iLdevs) {
			ldevs.set(iLdev);
		}
		SJmoLdevNicknameUpdate update = new SJmoLdevNicknameUpdate();
		update.setEqCu(cu0);
		update.setDiffCu(cu0);
		update.setEqLdev(ldevs);
		return update.update(dataMgr);
	}

	private static SJmoDataIndex_IF[] nicknames(SJmoModelDataMgr dataMgr) {
		// The array is indexed by CU << 8 | LDEV, so in CU 0 index 1 is LDEV 1.
		return (SJmoDataIndex_IF[]) dataMgr.getDataObj(SJmoGetLdevNicknameInfo.class.getName());
	}

	@Test
	public void refreshStoresNamesAndDropsDeletedLdevs() throws Exception {
		SJmoModelDataMgr dataMgr = new SJmoModelDataMgr();
		// DEVICE_NAMES is static and shared by the tests, so each test clears it first.
		DEVICE_NAMES.clear();
		DEVICE_NAMES.put(1, "db-data");
		DEVICE_NAMES.put(2, "db-log");
		assertTrue(refresh(dataMgr, 1, 2));
		assertEquals("db-data", ((SJmoLdevNicknameInfo) nicknames(dataMgr)[1]).getStrNickname());
		assertEquals("db-log", ((SJmoLdevNicknameInfo) nicknames(dataMgr)[2]).getStrNickname());

		// LDEV 2 is deleted on the device and LDEV 1 renamed: the next refresh of CU 0 drops one, renames the other.
		DEVICE_NAMES.remove(2);
		DEVICE_NAMES.put(1, "db-data-new");
		// next is built from dataMgr; the last assertion of this test shows that updating next
		// leaves dataMgr's entries unchanged.
		SJmoModelDataMgr next = new SJmoModelDataMgr(dataMgr);
		assertTrue(refresh(next, 1));
		assertEquals("db-data-new", ((SJmoLdevNicknameInfo) nicknames(next)[1]).getStrNickname());
		// LDEV 2 is neither installed nor named by the device any longer, so its slot is null.
		assertNull(nicknames(next)[2]);
		// The model being read keeps its data until the update is committed.
		assertEquals("db-log", ((SJmoLdevNicknameInfo) nicknames(dataMgr)[2]).getStrNickname());
	}

	@Test
	public void kindReadAppliesRangeAndTerms() throws Exception {
		SJmoModelDataMgr dataMgr = new SJmoModelDataMgr();
		DEVICE_NAMES.clear();
		DEVICE_NAMES.put(1, "a");
		DEVICE_NAMES.put(2, "b");
		DEVICE_NAMES.put(3, "c");
		refresh(dataMgr, 1, 2, 3);

		SJmoLdevIndex start = new SJmoLdevIndex();
		// The range runs from LDEV 2 to LDEV 3 in CU 0. LDEV 1, named a, lies outside it, and the
		// term rejects c, which leaves only b.
		start.setLdevIndex((short) 0, (short) 0, (short) 2);
		SJmoLdevIndex end = new SJmoLdevIndex();
		end.setLdevIndex((short) 0, (short) 0, (short) 3);
		List<SJmoSearchTerm_IF> terms = new ArrayList<SJmoSearchTerm_IF>();
		terms.add(new SJmoSearchTerm_IF() {
			public boolean accept(Object object) {
				return !"c".equals(((SJmoLdevNicknameInfo) object).getStrNickname());
			}
		});
		SJmoGetDirect direct = new SJmoGetDirect(new SJmoGetLdevNicknameInfo(), new SJmoLdevRange(start, end), terms);
		// getRequestData filters the raw stored array by the direct request's range and terms.
		List<Object> read = SJmoDataMaker.getRequestData(direct,
				dataMgr.getDataObj(SJmoGetLdevNicknameInfo.class.getName()));
		assertEquals(1, read.size());
		assertEquals("b", ((SJmoLdevNicknameInfo) read.get(0)).getStrNickname());
	}
}
