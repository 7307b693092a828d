/*
 * Collects facts about the local machine once, in a static initializer, and serves them through
 * static getters. These are the executable name taken from a stack trace, a 12-byte encoding of OS
 * version, name and architecture, the host name and addresses, and the user name. Every value is
 * computed at class load, so later changes to the network or to system properties are not seen.
 * getIPAddress compares a remote address against the cached local addresses to decide whether a
 * caller is on this machine.
 */
package com.selberix;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.util.StringTokenizer;

/// This class is used to get/set local network information
public  class MachineInfo
{
	private static final String loopBackAddress = "127.0.0.1";
	private static String exeName = "java.exe";
	private static String ipAddress;
	private static String[] ipAddressArray = null;
	private static String hostName;
	private static String myUserName;
	private static byte[] osInfo = new byte[12];

	static{
		// setExeName runs during class initialization, so the stack it inspects is the one that
		// first touched this class.
		setExeName();
		setOSInfo();
		setIPAddress();
		setUserName();
	}

	/// Constructor
	/**
	 * Creates new machine information object
	 */
	public MachineInfo()
	{
	}



	private static void setIPAddress()
	{
		InetAddress server = null;
		InetAddress machines[] = null;
		try 
		{
			// Any exception here, such as an unresolvable host name, leaves loopback values in
			// place, so getIPAddress still has an array to scan.
			server = InetAddress.getLocalHost();
			hostName = server.getHostName();
			ipAddress = server.getHostAddress();
			machines = InetAddress.getAllByName(server.getHostName());
			ipAddressArray = new String[machines.length];
			for (int i = 0; i < machines.length; i++)
				ipAddressArray[i] = machines[i].getHostAddress();
			return;
		} 
		catch (Exception e) 
		{
			hostName = "localhost";
			ipAddress = loopBackAddress;
			ipAddressArray = new String[1];
			ipAddressArray[0] = loopBackAddress;
		}

	}
	/**
	 * This method is used to get Internet Address
	 * @param remoteIp remote IP address
	 * @return ip address
	 */
	public static String getIPAddress(String remoteIp)
	{
		// Comparing only the first four characters treats any address beginning "127." as local
		// and answers with the loopback address.
		if (remoteIp.regionMatches(0,loopBackAddress,0,4))
			return loopBackAddress;

		// A remote address equal to one of this host's own addresses is also answered with
		// loopback. Any other address, such as the one in main unless it is local, gets the
		// primary local address.
		for(int i = 0; i < ipAddressArray.length; i++)
		{
			String machine = ipAddressArray[i];
			if(machine.equals(remoteIp))
				return loopBackAddress;
		}
		return ipAddress;
	}

	/**
	 * Get user name.
	 * @return user name
	 */
	public static String getUserName()
	{
		return myUserName;
	}

	private static void setUserName()
	{
		myUserName = System.getProperty("user.name");
	}


	/**
	 * Get machine name
	 * @return machine name
	 */
	public static String getMachineName()
	{
		return hostName;
	}

	/**
	 * Get name of executable application
	 * @return exe name
	 */
	public static String getExeName()
	{
		return exeName;
	}

	private static void setExeName()
	{
		String t1 = "";
		CharArrayWriter t2 = new CharArrayWriter();
		PrintWriter pw = new PrintWriter(t2);
		try
		{
			// Throwing and catching an exception is how the current call stack is obtained as
			// text.
			throw new Exception("Get Stack");
		}catch(Exception e)
		{
			e.printStackTrace(pw);
			t1 = t2.toString();
			// The last space-separated token comes from the outermost stack frame, such as
			// "Pkg.App.main(App.java:10)". The text before "(" becomes the name, here
			// "Pkg.App.main", so the name includes the method.
			StringTokenizer st = new StringTokenizer(t1," ");
			while(st.hasMoreTokens())
				t1 = st.nextToken();
			if(t1 != "")
			{
				st = new StringTokenizer(t1,"(");
				if(st.hasMoreTokens())
					exeName = st.nextToken();
			}
		}
	}

	/**
	 * Get formated array of information about the local operating system
	 * @return info
	 */
	public static byte[] getOSInfo()
	{
		// The internal array itself is returned, so a caller writing to it changes what every
		// later caller sees.
		return osInfo;
	}

	private static void setOSInfo()
	{
		short majorVersion = 0;
		short minorVersion = 0;
		String str = System.getProperty("os.version");
		// The first token that parses as a short becomes the major version and the next parsable
		// one the minor. Tokens that fail to parse are skipped, so "10.0" gives 10 and 0.
		StringTokenizer st = new StringTokenizer(str,".");
		while(st.hasMoreTokens())
		{
			try
			{
				majorVersion = (short)Short.parseShort(st.nextToken());
			}
			catch(Exception e)
			{
				continue;
			}
			break;
		}
		while(st.hasMoreTokens())
		{
			try
			{
				minorVersion = (short)Short.parseShort(st.nextToken());
			}
			catch(Exception e)
			{
				continue;
			}
			break;
		}
		// Each value is stored low byte first, and bytes 4 to 7 are never written and stay zero.
		osInfo[0] = (byte)(majorVersion & 0xff);
		osInfo[1] = (byte)(majorVersion >> 8);
		osInfo[2] = (byte)(minorVersion & 0xff);
		osInfo[3] = (byte)(minorVersion >> 8);

		str = System.getProperty("os.name");
		int os;
		// Names match without regard to case, and a name not listed gets 0xff, stored as 0xff and
		// 0 in bytes 8 and 9.
		if(str.equalsIgnoreCase("Windows 95"))
			os = 1;
		else if(str.equalsIgnoreCase("Windows 98"))
			os = 1;
		else if(str.equalsIgnoreCase("Windows ME"))
			os = 1;
		else if(str.equalsIgnoreCase("Windows NT"))
			os = 2;
		else if(str.equalsIgnoreCase("Windows 2000"))
			os = 2;
		else if(str.equalsIgnoreCase("Windows XP"))
			os = 2;
		else if(str.regionMatches(true,0,"Windows",0,7))
			os = 2;
		else if(str.equalsIgnoreCase("AIX"))
			os = 64;
		else if(str.equalsIgnoreCase("Digital Unix"))
			os = 65;
		else if(str.equalsIgnoreCase("FreeBSD"))
			os = 66;
		else if(str.equalsIgnoreCase("HP-UX"))
			os = 67;
		else if(str.equalsIgnoreCase("Linux"))
			os = 68;
		else if(str.equalsIgnoreCase("Solaris"))
			os = 69;
		else if(str.equalsIgnoreCase("Irix"))
			os = 70;
		else if(str.equalsIgnoreCase("Mac OS"))
			os = 71;
		else if(str.equalsIgnoreCase("OS/2"))
			os = 78;
		else
			os = 0xff;
		osInfo[8] = (byte)(os & 0xff);
		osInfo[9] = (byte)(os >> 8);

		str = System.getProperty("os.arch");
		int arch;
		// Same scheme for the architecture in bytes 10 and 11; here the check on the first five
		// characters catches every name beginning with that prefix.
		if(str.equalsIgnoreCase("x86"))
			arch = 0;
		else if(str.equalsIgnoreCase("Pentium"))
			arch = 0;
		else if(str.equalsIgnoreCase("Alpha"))
			arch = 1;
		else if(str.equalsIgnoreCase("MIPS"))
			arch = 2;
		else if(str.regionMatches(true,0,"Power",0,5))
			arch = 3;
		else if(str.equalsIgnoreCase("sparc"))
			arch = 16;
		else if(str.equalsIgnoreCase("PA-RISC"))
			arch = 17;
		else
			arch = 0xff;
		osInfo[10] = (byte)(arch & 0xff);
		osInfo[11] = (byte)(arch >> 8);
	}

	/**
	 * Main method
	 */
	public static void main (String args[])
	{	
		System.out.print("\nMachineInfo class\n");
		MachineInfo MI = new MachineInfo();
		String remIP = "192.168.1.101";
		String lockIP = getIPAddress(remIP);
		System.out.print(new StringBuffer().append("\n").append(lockIP).append("\n").toString());
		System.out.print(new StringBuffer().append("\nUser Name: ").append(MI.getUserName()).append("\n").toString());
		System.out.print(new StringBuffer().append("\nHost Name: ").append(MI.getMachineName()).append("\n").toString());
		System.out.print(new StringBuffer().append("\nInitial Class Application Name: ").append(MI.getExeName()).append("\n").toString());
		byte b[] = MI.getOSInfo();
	}
}
