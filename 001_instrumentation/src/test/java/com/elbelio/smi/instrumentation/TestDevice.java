package com.elbelio.smi.instrumentation;

import java.net.ServerSocket;
import java.rmi.NoSuchObjectException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.smi.cache.RMIObjectCache;
import com.elbelio.smi.common.RMIObjectMapping;

/**
 * A small array behind the device's key-value RMI interface, in a registry on localhost, for the
 * provider tests: one FC port with host group 0, an iSCSI port, and a few LDEVs. It keeps the host
 * groups, WWNs and LU paths the provider creates and deletes.
 */
class TestDevice implements SanRemote {

	static final int SERIAL = 410001;

	static final String MODEL = "M8";

	static final String SYSTEM_NAME = MODEL + "." + SERIAL;

	static final short FC_PORT = 0;

	static final String FC_PORT_WWN = "50060E8000C0FFEE";

	static final short ISCSI_PORT = 5;

	private final List<int[]> ldevs = new ArrayList<int[]>();

	/** {port, id, hostMode} and WWNs per host group. */
	final List<Object[]> hostGroups = new ArrayList<Object[]>();

	/** {port, hostGroup, lun, ldkc, cu, ldev}. */
	final List<int[]> luPaths = new ArrayList<int[]>();

	private Registry registry;

	TestDevice() {
		ldevs.add(new int[] { 0, 1, 2 });
		ldevs.add(new int[] { 0, 1, 3 });
		hostGroups.add(new Object[] { (int) FC_PORT, 0, "default", new ArrayList<String>() });
	}

	/** Binds the device in a new registry on a free local port and points the provider at it. */
	void start() throws Exception {
		int port;
		ServerSocket s = new ServerSocket(0);
		try {
			port = s.getLocalPort();
		} finally {
			s.close();
		}
		registry = LocateRegistry.createRegistry(port);
		registry.rebind(RMIObjectCache.BIND_NAME, UnicastRemoteObject.exportObject(this, 0));
		System.setProperty(RMIObjectMapping.PROP_DEVICES, String.valueOf(SERIAL));
		System.setProperty(RMIObjectMapping.PROP_DEVICE_PREFIX + SERIAL + ".host", "localhost");
		System.setProperty(RMIObjectMapping.PROP_DEVICE_PREFIX + SERIAL + ".port", String.valueOf(port));
	}

	void stop() throws Exception {
		try {
			UnicastRemoteObject.unexportObject(this, true);
		} catch (NoSuchObjectException e) {
			// not exported
		}
		UnicastRemoteObject.unexportObject(registry, true);
		System.clearProperty(RMIObjectMapping.PROP_DEVICES);
	}

	public SanData newData(String name) {
		return new SanData(name);
	}

	public SanRequest newRequest(SanData generalParam, String functionId) {
		return new SanRequest(functionId);
	}

	@SuppressWarnings("unchecked")
	public synchronized SanResponse invoke(SanData generalParam, SanRequest req) {
		String f = req.getFunctionId();
		SanResponse res = new SanResponse(f);
		try {
			if ("SANreadStorageSystemInfo".equals(f)) {
				res.putInt("SerialNumber", SERIAL);
				res.putString("Model", MODEL);
				res.putString("Vendor", "HITACHI");
			} else if ("LUNMreadAllPorts".equals(f)) {
				SanList ports = res.newList("Ports");
				SanObject p = ports.addObj();
				p.putInt("Id", FC_PORT);
				p.putString("Name", "CL1-A");
				p.putString("Wwn", FC_PORT_WWN);
				p.putInt("PortKind", 1);
				p.putInt("ResourceGroupId", 0);
				p = ports.addObj();
				p.putInt("Id", ISCSI_PORT);
				p.putString("Name", "CL1-B");
				p.putInt("PortKind", 5);
				p.putInt("ResourceGroupId", 0);
			} else if ("LUNMreadAllHostGroups".equals(f)) {
				SanList list = res.newList("HostGroups");
				for (Object[] hg : hostGroups) {
					SanObject o = list.addObj();
					o.putInt("PortId", (Integer) hg[0]);
					o.putInt("Id", (Integer) hg[1]);
					o.putString("Name", (String) hg[2]);
					SanList wwns = o.newList("Wwns");
					for (String w : (List<String>) hg[3]) {
						wwns.addObj().putString("Wwn", w);
					}
				}
			} else if ("LUNMreadAllPortiScsiInfo".equals(f)) {
				res.newList("iScsiPorts").addObj().putInt("Id", ISCSI_PORT);
			} else if ("LUNMreadAllLuPaths".equals(f)) {
				SanList list = res.newList("LuPaths");
				for (int[] p : luPaths) {
					SanObject o = list.addObj();
					o.putInt("PortId", p[0]);
					o.putInt("HostGroupId", p[1]);
					o.putInt("Lun", p[2]);
					o.putIntArray("LdevId", new int[] { p[3], p[4], p[5] });
				}
			} else if ("MNTreadAllLdevs".equals(f)) {
				SanList list = res.newList("Ldevs");
				for (int[] l : ldevs) {
					SanObject o = list.addObj();
					o.putIntArray("Id", l);
					o.putString("Emulation", "OPEN-V");
					o.putInt("Usage", 0);
					o.putInt("PoolId", -1);
					o.putInt("ResourceGroupId", 0);
				}
			} else if ("HUVMreadAllVirtualLdevs".equals(f)) {
				res.newList("Ldevs");
			} else if ("LUNMcreateHostGroups".equals(f)) {
				for (SanObject o : req.getList("HostGroups")) {
					hostGroups.add(new Object[] { o.getInt("PortId"), o.getInt("Id"), o.getString("Name"),
							new ArrayList<String>() });
				}
			} else if ("LUNMcreateHostWwns".equals(f) || "LUNMdeleteHostWwns".equals(f)) {
				for (SanObject o : req.getList("HostGroups")) {
					List<String> wwns = (List<String>) hostGroup(o.getInt("PortId"), o.getInt("Id"))[3];
					for (SanObject w : o.getList("Wwns")) {
						if (f.contains("create")) {
							wwns.add(w.getString("Wwn"));
						} else {
							wwns.remove(w.getString("Wwn"));
						}
					}
				}
			} else if ("LUNMdeleteHostGroups".equals(f)) {
				for (SanObject o : req.getList("HostGroups")) {
					hostGroups.remove(hostGroup(o.getInt("PortId"), o.getInt("Id")));
					for (Iterator<int[]> it = luPaths.iterator(); it.hasNext();) {
						int[] p = it.next();
						if (p[0] == o.getInt("PortId") && p[1] == o.getInt("Id")) {
							it.remove();
						}
					}
				}
			} else if ("LUNMcreateLuPaths".equals(f)) {
				for (SanObject o : req.getList("LuPaths")) {
					int[] l = o.getIntArray("LdevId");
					luPaths.add(new int[] { o.getInt("PortId"), o.getInt("HostGroupId"), o.getInt("Lun"), l[0], l[1],
							l[2] });
				}
			} else if ("LUNMdeleteLuPaths".equals(f)) {
				for (SanObject o : req.getList("LuPaths")) {
					for (Iterator<int[]> it = luPaths.iterator(); it.hasNext();) {
						int[] p = it.next();
						if (p[0] == o.getInt("PortId") && p[1] == o.getInt("HostGroupId") && p[2] == o.getInt("Lun")) {
							it.remove();
						}
					}
				}
			} else {
				res.newObj("ErrorInfo").putInt("ErrorCode", 1);
			}
		} catch (SanDataException e) {
			throw new IllegalArgumentException(e);
		}
		return res;
	}

	private Object[] hostGroup(int port, int id) {
		for (Object[] hg : hostGroups) {
			if ((Integer) hg[0] == port && (Integer) hg[1] == id) {
				return hg;
			}
		}
		throw new IllegalArgumentException("no host group " + port + "." + id);
	}

	synchronized Object[] findHostGroup(int port, int id) {
		for (Object[] hg : hostGroups) {
			if ((Integer) hg[0] == port && (Integer) hg[1] == id) {
				return hg;
			}
		}
		return null;
	}
}
