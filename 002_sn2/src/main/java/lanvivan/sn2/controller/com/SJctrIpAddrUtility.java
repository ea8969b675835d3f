package lanvivan.sn2.controller.com;

public class SJctrIpAddrUtility {
    public static class IPv4 { }
    public static class IPv6 { }
}
