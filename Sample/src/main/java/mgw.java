import java.applet.Applet;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.Date;

/**

MGW is an Applet that communicates to a server (Source)
via a Socket, and requests, receives and processes data.
*/

public class mgw extends Applet implements Runnable
{

    /**
	 * Applet initialisation flag and counter of init() calls
	*/

	private static int init = 0;
	private static int count = 0;

	private static String mgw_version = "4.30.605";

	private static int max_cc_requests = 8;
	private static int max_threads = 2;

	private static int server_port = 7001;
	private static int web_server_port = 80;
	private static String web_server_port_string = "80";
	private static int mode = 0;
	private static int global_r_handle = 0;
	private static int temp_r_handle = -1;
    private static final boolean autoflush = true;
	private static boolean web_server_port_supplied = true;

	private static String server_name;
	private static String script_name;
	private static String character_encoding;

	private static int status_free = 0;
	private static int status_inuse = 1;
	private static int status_async_inqueue = 2;
	private static int status_async_inprocess = 3;
	private static int status_async_complete_error = 4;
	private static int status_async_complete_success = 5;

	private static int ret_success = 1;
	private static int ret_error = -1;
	private static int ret_async_wait = -2;

    private static Socket [] server_socket = new Socket [max_cc_requests];
    private static DataOutputStream [] output_stream = new DataOutputStream [max_cc_requests];
    private static DataInputStream [] input_stream = new DataInputStream [max_cc_requests];
    private static StringBuffer [] DataLine = new StringBuffer [max_cc_requests];
    private static StringBuffer [] ErrorLine = new StringBuffer [max_cc_requests];
	private static String [][] TypeArray = new String [max_cc_requests][32];
	private static String [][] DataArray = new String [max_cc_requests][32];
    private static int [] DialogueOn = new int [max_cc_requests];
	private static int [] RowCount = new int [max_cc_requests];
	private static int [] TypeLine = new int [max_cc_requests];
	private static int [] TypedData = new int [max_cc_requests];
	private static int [] Status = new int [max_cc_requests];
	private static String [] AsyncMGWCHD = new String [max_cc_requests];
	private static String [] AsyncDataObject = new String [max_cc_requests];
	private static String [] AsyncParameters = new String [max_cc_requests];

	Thread [] worker = new Thread [max_threads];

    /**
	 * Init - The Applet Method
	*/

	public void init()
	{
        String local_server_port;
        String local_web_server;
		Date util_date = new Date();

		if (init == 1)
		{
			count++;
			System.out.println(String.valueOf(count) + " WebLink " + mgw_version + ": "
				+ util_date.toString()
				+ "\r\n   mgw.init(): Applet already initialized");
			return;
		}
		else
			init = 1;

		local_web_server=getParameter("WebServerIPAddress");
		if (local_web_server == null || local_web_server.equals(""))
		{
        	// try another alternative
           	URL my_docbase = getDocumentBase();

			try
			{
				local_web_server = InetAddress.getByName(my_docbase.getHost()).getHostName();
			}
           	catch (UnknownHostException e)
			{
				String error_message = "<> Error: Applet Source Identification Problem: " + e;
           	}
		}

		count++;
		System.out.println(String.valueOf(count) + " WebLink " + mgw_version + ": "
			+ util_date.toString()
			+ "\r\n   mgw.init(): Web Server set at initialisation: "
			+ local_web_server);

		local_server_port=getParameter("WebEventBrokerPort");
		if (local_server_port == null || local_server_port.equals(""))
			local_server_port=getParameter("JavaServerPort");

		SetParameters(local_web_server,
						getParameter("WebServerPort"),
						local_server_port,
						getParameter("Mode"),
						getParameter("ScriptName"),
						getParameter("CharacterEncoding"),
						"");
	}

    /**
	 * start - The Applet Method
	*/

	public void start()
	{
		for (int i = 0; i < max_threads; i++)
		{
			if (worker[i] == null)
			{
				worker[i] = new Thread(this);
				worker[i].start();
			}
		}
	}

    /**
	 * run - Worker thread; processes queued asynchronous requests
	*/

	public void run()
	{
        String concat_string;

		while (true)
		{
			int worker_handle = CacheMethodEx_GetAsyncRequest();
			if (worker_handle == ret_error - 6)
				break;

			if (worker_handle == ret_error)
			{
				try
				{
					Thread.sleep(500);
				}
				catch (InterruptedException ioe)
				{
				}

				continue;
			}

			int r1 = CacheMethodEx_Execute(worker_handle,
								AsyncMGWCHD[worker_handle],
								AsyncDataObject[worker_handle],
								AsyncParameters[worker_handle],
								"",
								0);
			if (r1 == ret_error)
				Status[worker_handle] = status_async_complete_error;

			// read in all the data
			concat_string = "";
			while (r1 != ret_error && ReadLine(worker_handle) != 0)
				concat_string = new String(DataLine[worker_handle]);
			DataLine[worker_handle].setLength(0);
			DataLine[worker_handle].append(concat_string);

			if (ErrorLine[worker_handle].length() != 0)
				Status[worker_handle] = status_async_complete_error;
			else
				Status[worker_handle] = status_async_complete_success;
			CloseConnection(worker_handle);

			try
			{
				Thread.sleep(500);
			}
			catch (InterruptedException ioe)
			{
			}
		}
	}

    /**
	 * SetParameters - Intitalisation of Array of Handles
     * @param	server_name_arg	        Target Server IP address
     * @param	web_port_arg		Target Web Server port supplied via web
     * @param	event_port_arg		Target Event Broker port supplied via applet init or web
     * @param	mode_arg			Communication mode supplied via applet init or web
     * @param	script_name_arg			DLL name supplied via applet init or web
     * @param	character_encoding_arg	Character encoding (eq Ascii, Unicode etc.) via applet init or web or JVM
     * @param	parameters			Manipulation Parameters via web
     * @return	success = 1
	*/

	public int SetParameters(String server_name_arg,
							String web_port_arg,
							String event_port_arg,
							String mode_arg,
							String script_name_arg,
							String character_encoding_arg,
							String parameters)
	{
        String mode_value;
        String event_port_value;
        String web_port_value;
		Date util_date = new Date();

		// gen setup
		for (int i = 0; i < max_cc_requests; i++)
		{
			server_socket[i] = null;
			output_stream[i] = null;
			input_stream[i] = null;
        		DataLine[i] =  new StringBuffer("");
        		ErrorLine[i] =  new StringBuffer("");
		    	DialogueOn[i] = 0;
			RowCount[i] = 0;
			TypeLine[i] = 0;
			TypedData[i] = 0;
			Status[i] = status_free;
		}

		mode_value = mode_arg;
		if (mode_value != null && !mode_value.equals(""))
			mode = Integer.parseInt(mode_value);
		else
			mode = 0;
		if (mode != 0 && mode != 9 && mode != 10 && mode != 11)
			mode = 0;

		script_name = script_name_arg;
		if (script_name == null || script_name.equals(""))
			script_name = "/scripts/mgwms32.dll";

		event_port_value = event_port_arg;
		if (event_port_value != null && !event_port_value.equals(""))
        	   	server_port = Integer.parseInt(event_port_value);
		else
			server_port = 7001;

		// web server port, used in modes 9 and above
		web_port_value = web_port_arg;
		if (web_port_value != null && !web_port_value.equals(""))
		{
        	   	web_server_port = Integer.parseInt(web_port_value);
			web_server_port_string = web_port_value;
			web_server_port_supplied = true;
		}
		else
		{
			web_server_port_supplied = false;
			web_server_port = 80;
			web_server_port_string = "80";
		}

		if (server_name_arg == null)
			server_name = "127.0.0.1"; // default if local installation
		else
			server_name = server_name_arg;

		character_encoding = character_encoding_arg;
		if (character_encoding == null || character_encoding.equals(""))
			character_encoding = GetCharacterEncoding();
		if (character_encoding == null || character_encoding.equals(""))
			character_encoding = "8859_1"; // ascii

		System.out.println("WebLink " + mgw_version + ": "
			+ util_date.toString()
			+ "\r\n   mgw.SetParameters(): " + "WebServerIPAddress=" + server_name
			+ "; WebServerPort=" + web_server_port
			+ "; WebEventBrokerPort=" + server_port
			+ "; Mode=" + mode
			+ "; ScriptName=" + script_name
			+ "; CharacterEncoding=" + character_encoding
			+ "; Parameters=" + parameters + ";");

		return ret_success;
	}

	private String GetCharacterEncoding()
	{
		String result;

		try
		{
			InputStreamReader stream_reader = new InputStreamReader(System.in);
			result = stream_reader.getEncoding();
		}
		catch (Exception anException)
		{
			result = "";
		}

		return result;
	}

    /**
	 * GetVersion
     * @return	version = version string
	*/

	public String GetVersion()
	{
		return mgw_version;
	}

    /**
	 * ChangeMode - to change communication mode
     * @param	mode_arg: 0 = Java service socket; 10 = HTTP Web Mode; 11 = HTTPS Web Mode
     * @return	ret = success(1) or failure(0)
	*/

	public int ChangeMode(String mode_arg)
	{
		int i;
		int ret = 0;

		if (mode == 11)
			return ret;

		i = Integer.parseInt(mode_arg);
		if (i == 0 || i == 10 || i == 11)
		{
			mode = i;
			ret = 1;
		}

		return ret;
	}

    /**
	 * CacheMethod - Makes a synchronous request and returns the last line read.
     * @param	mgwchd	    CacheMethod Handle
     * @param	data_object CacheMethod Data Object
     * @param	parameters	CacheMethod Parameters
     * @return	last data line read, or error text
	*/

	public String CacheMethod(String mgwchd, String data_object, String parameters)
	{
		// synchronous API
		int current_handle;
		int r;
        	String temp_string;
		String converted_string;
		Date util_date = new Date();

		current_handle = CacheMethodEx_AllocateHandle();

		temp_string = "";
		converted_string  = "";

		RowCount[current_handle] = 0;
		TypedData[current_handle] = 0;

		r = CacheMethodEx_Execute(current_handle,
								mgwchd,
								data_object,
								parameters,
								"",
								0); // 0 = synch
		if (r == ret_error)
		{
			if (ErrorLine[current_handle].length() != 0)
				temp_string = new String(ErrorLine[current_handle]);
			CacheMethodEx_ReleaseHandle(current_handle);
			return temp_string;
		}

		while (ReadLine(current_handle) != 0)
			temp_string = new String(DataLine[current_handle]);
		converted_string = ConvertFromASCII(temp_string);

		if (ErrorLine[current_handle].length() != 0)
			converted_string = new String(ErrorLine[current_handle]);

		CloseConnection(current_handle);
		temp_r_handle = current_handle;
		CacheMethodEx_ReleaseHandle(current_handle);

		return converted_string;
	}

    /**
	 * CacheMethod_Multiple - Makes a request on the shared handle and reads the next line on each call.
     * @param	mgwchd	    CacheMethod Handle
     * @param	data_object CacheMethod Data Object
     * @param	parameters	CacheMethod Parameters
     * @return	row count
	*/

	public int CacheMethod_Multiple(String mgwchd, String data_object, String parameters)
	{
        int r, e2;
        String temp_string;
		Date util_date = new Date();

		// use same handle for multiple API
		int r_handle = global_r_handle;
		temp_r_handle = -1;

		temp_string = "";
		if (DialogueOn[r_handle] == 0) // no request made
		{
			DialogueOn[r_handle] = 1; // dialogue on
			RowCount[r_handle] = 0;
			TypedData[r_handle] = 0;
			r = CacheMethodEx_Execute(r_handle,
										mgwchd,
										data_object,
										parameters,
										"",
										0); // synch
			if (r == ret_error)
			{
				if (ErrorLine[r_handle].length() != 0)
					temp_string = new String(ErrorLine[r_handle]);

				RowCount[r_handle] = 0;
				TypedData[r_handle] = 0;
				DialogueOn[r_handle] = 0;

				DataLine[r_handle].setLength(0);
				DataLine[r_handle].append(temp_string);
				return RowCount[r_handle];
			}
		}

		e2 = ReadLine(r_handle);

		// if Data Types are first line of the response, then we need two ReadLine() calls
		if (e2 != 0 && TypeLine[r_handle] == 1)
			e2 = ReadLine(r_handle);
		if (e2 == 0)
		{
			CloseConnection(r_handle);
			RowCount[r_handle] = 0;
			DialogueOn[r_handle] = 0;
		}
		return RowCount[r_handle];
	}

    /**
	 * CacheMethod_GetComponent - Get Data Component of the last CacheMethod or CacheMethod_Multiple request.
     * @param	mgwchd	    CacheMethod Handle (not used)
     * @param	data_object Name of component being requested
     * @return	String buffer DataArray
	*/

	public String CacheMethod_GetComponent(String mgwchd, String data_object)
	{
		int r_handle;
		if (temp_r_handle == -1)
			r_handle = global_r_handle;
		else
			r_handle = temp_r_handle;

		return CacheMethodEx_GetComponent(r_handle, data_object);
	}

    /**
	 * CacheMethodEx_Execute - Makes Web Requests.
     * @param	r_handle	Handler number
     * @param	mgwchd	    CacheMethod Handle
     * @param	data_object CacheMethod Data Object
     * @param	parameters	CacheMethod Parameters
     * @param	extra_params	Extra Parameters
     * @param	from_worker 1 = Asynch call (queued); otherwise Synch call
     * @return	ret = success or failure
	*/

	public int CacheMethodEx_Execute(int r_handle, String mgwchd, String data_object,
										String parameters, String extra_params, int from_worker)
	{
        String request_string;
        String temp_string;
        String error_text;

		int r_handle_temp = r_handle;
		if (r_handle_temp < 0 || r_handle_temp >= max_cc_requests)
			return ret_error;

		if (from_worker == 1) // schedule job; don't execute
		{
			AsyncMGWCHD[r_handle_temp] = mgwchd;
			AsyncDataObject[r_handle_temp] = data_object;
			AsyncParameters[r_handle_temp] = parameters;
			Status[r_handle_temp] = status_async_inqueue;
			return ret_success;
		}

		temp_string = "";
		error_text  = "";

		RowCount[r_handle_temp] = 0;
		TypedData[r_handle_temp] = 0;

		request_string = "^J^" + mgwchd + "^" + ConvertToASCII(data_object) + "(" + ConvertToASCII(parameters) + ")";

        	error_text = OpenConnection(r_handle_temp); // open connection
		if (error_text != "")
		{
			ErrorLine[r_handle_temp].setLength(0);
			ErrorLine[r_handle_temp].append(error_text);
			return ret_error;
		}

        error_text = SendRequest(r_handle_temp, mgwchd, request_string); // send request

		if (error_text != "")
		{
			ErrorLine[r_handle_temp].setLength(0);
			ErrorLine[r_handle_temp].append(error_text);
			return ret_error;
		}

		return ret_success;
	}

    /**
	 * CacheMethodEx_Fetch - Reads the next line of data, or reports the state of an asynchronous request.
     * @param	r_handle	Handler number
     * @return	1 = line read or async success; 0 = end of data; -1 = error; -2 = async request pending
	*/

	public int CacheMethodEx_Fetch(int r_handle)
	{
        String error_text;

		int r_handle_temp = r_handle;
		if (r_handle_temp < 0 || r_handle_temp >= max_cc_requests)
			return ret_error;

		// check status
		if (Status[r_handle_temp] > status_inuse)
		{
				if (Status[r_handle_temp] == status_async_complete_error)
					return ret_error;
				else if (Status[r_handle_temp] == status_async_complete_success)
					return ret_success;

				return ret_async_wait;
		}

		// read data
        	int r = ReadLine(r_handle_temp); // read first line
	
		if (ErrorLine[r_handle_temp].length() != 0)
			r = ret_error;

		if (r == 0 || r == ret_error)
        	{
			error_text = CloseConnection(r_handle_temp); // close connection
			if (error_text != "")
			{
				ErrorLine[r_handle_temp].setLength(0);
				ErrorLine[r_handle_temp].append(error_text);
			}

			return r;
		}

		return r;
	}

    /**
	 * CacheMethodEx_GetComponent - Get Data Component.
	 * Returns the component with the given name, or the whole data line
	 * if no types were received or the name is empty or "*".
     * @param	r_handle	Handler number
     * @param	component_id_requested	Name of component being requested
     * @return	String buffer for DataArray
	*/

	public String CacheMethodEx_GetComponent(int r_handle, String component_id_requested)
	{
        String return_string = "";
		int i;

		int r_handle_temp = r_handle;
		if (r_handle_temp < 0 || r_handle_temp >= max_cc_requests)
			return return_string;

		return_string = new String("");

		if (TypedData[r_handle_temp] == 0 || component_id_requested.equals("") || component_id_requested.equals("*"))
		{
			return_string = DataLine[r_handle_temp].toString();
		}
		else
		{
			for (i = 1; i <= TypedData[r_handle_temp]; i++)
			{
				if (component_id_requested.equals(TypeArray[r_handle_temp][i]))
				{
					return_string = new String(DataArray[r_handle_temp][i]);
				}
			}
		}

		return_string = ConvertFromASCII(return_string);
		return return_string;
	}


    /**
	 * CacheMethodEx_GetError - Get Error Text.
     * @param	r_handle	Handler number
     * @return	String buffer with error information
	*/

	public String CacheMethodEx_GetError(int r_handle)
	{
        	String return_string = "";
		int r_handle_temp = r_handle;
		if (r_handle_temp < 0 || r_handle_temp >= max_cc_requests)
			return return_string;

		return_string = "";
		if (ErrorLine[r_handle_temp].length() != 0)
			return_string = new String(ErrorLine[r_handle_temp]);

		return return_string;
	}


    /**
	 * CacheMethodEx_AllocateHandle - Allocates a free handle.
     * @return	free handler number or failure(-1)
	*/

	public synchronized int CacheMethodEx_AllocateHandle()
	{
		int ret = ret_error;

		for (int i = 1; i < max_cc_requests; i++)
		{
			if (Status[i] == status_free)
			{
				Status[i] = status_inuse;
				ret = i;
				break;
			}
		}

		return ret;
	}

    /**
	 * CacheMethodEx_ReleaseHandle - Releases CacheMethodEx handle
     * @param	r_handle	Handler number
     * @return	ret = released handler number or failure(-1)
	*/

	public int CacheMethodEx_ReleaseHandle(int r_handle)
	{
	       	int r_handle_temp = r_handle;
		if (r_handle_temp < 0 || r_handle_temp >= max_cc_requests)
			return -1;

		CloseConnection(r_handle_temp);
		Status[r_handle_temp] = status_free;

		return r_handle_temp;
	}

    /**
	 * CacheMethodEx_GetAsyncRequest - Takes the next queued asynchronous request
     * @return	ret = handler number or failure(-1)
	*/

	private synchronized int CacheMethodEx_GetAsyncRequest()
	{
		int ret = ret_error;

		for (int i = 1; i < max_cc_requests; i++)
		{
			if (Status[i] == status_async_inqueue)
			{
				Status[i] = status_async_inprocess;
				ret = i;
				break;
			}
		}

		return ret;
	}

	//
	// Open a socket connection
	//
	protected String OpenConnection(int r_handle)
	{
		String error_message = "";
		int i_handle = r_handle;

		if (mode > 9)
			return error_message;

		// in mode 9 connect to the Web server port instead of the event broker port
		try
		{
		   server_socket[i_handle] = new Socket(server_name, mode == 9 ? web_server_port : server_port);
		   if (server_socket[i_handle] == null)
			error_message = "<> Error: Connection Problem: Make sure Java service is running";
		   else
		   {
			input_stream[i_handle] = new DataInputStream(server_socket[i_handle].getInputStream());

	           output_stream[i_handle] = new DataOutputStream(server_socket[i_handle].getOutputStream());
		   }
		}
		catch (UnknownHostException e)
		{
			error_message = "<> Error: Host is unknown: " + e + ": Check Web Server IP Address";
		}
		catch (IOException e)
		{
			error_message = "<> Error: I/O Problem: " + e + ": Make sure Java service is running";
		}

		return error_message;
	}

	//
	// Close the socket connection
	//
	protected String CloseConnection(int r_handle)
	{
		String error_message = "";
		int i_handle = r_handle;

		try
		{
			if (mode < 10 && server_socket[i_handle] != null)
			{
				server_socket[i_handle].close();
				server_socket[i_handle] = null;
			}

			if (input_stream[i_handle] != null)
			{
				input_stream[i_handle].close();
				input_stream[i_handle] = null;
			}

			if (output_stream[i_handle] != null)
			{
				output_stream[i_handle].close();
				output_stream[i_handle] = null;
			}
		}
		catch (IOException e)
		{
			error_message = "<> Error: I/O Problem: " + "CloseConnection: " + e;
		}

		return error_message;
	}

	//
	// SendRequest to the server; 
	//
	protected String SendRequest(int r_handle, String mgwchd, String request)
	{
		String error_message = "";
		int i_handle = r_handle;
		String mgw_protocol;
		String mgw_lookup;

		if (mode > 9)
		{
			if (mode == 11)
				mgw_protocol = "https"; // secure
			else
				mgw_protocol = "http";

			if (Character.isDigit(mgwchd.charAt(0)))
				mgw_lookup = "MGWCHD=" + mgwchd;
			else
				mgw_lookup = "MGWLPN=" + mgwchd;

			String web_url;

			if (web_server_port_supplied == true)
				web_url = mgw_protocol + "://" + server_name + ":" + web_server_port_string + script_name;
			else
				web_url = mgw_protocol + "://" + server_name + script_name;

			String postString = mgw_lookup + "&MGWmod="+ mode + "&MGWreq=" + URLEncoder.encode(request);

			try
			{
				URLConnection my_connection = (new URL(web_url)).openConnection();
				my_connection.setDoOutput(true);
				my_connection.setDoInput(true);
				my_connection.setRequestProperty( "Content-Type", "application/x-www-form-urlencoded" );

				OutputStream output = my_connection.getOutputStream();

				byte b[] = postString.getBytes("UTF8");
				output.write(b);
				output.close();

				my_connection.connect();

				input_stream[i_handle] = new DataInputStream(my_connection.getInputStream());
			}
			catch(Exception e)
			{
				error_message = "<> Error: URL Problem: SendRequest: " + e
				 + ": Make sure web server is running " + web_url;
			}

			return error_message;
		}

		try
		{
			if (mode == 9)
			{
				if (mode == 11)
					mgw_protocol = "https"; // secure
				else
					mgw_protocol = "http";

				if (Character.isDigit(mgwchd.charAt(0)))
					mgw_lookup = "MGWCHD=" + mgwchd;
				else
					mgw_lookup = "MGWLPN=" + mgwchd;

				String post_body = mgw_lookup + "&MGWmod=" + mode + "&MGWreq=" + URLEncoder.encode(request);

				String post = "POST " + mgw_protocol + "://" + server_name + script_name + " HTTP/1.1\r\nHost: " + server_name + "\r\n" +
						"Content-Type: application/x-www-form-urlencoded\r\n" + "Content-Length: " + post_body.length() + "\r\n\r\n";
				post = post + post_body;
							  
				output_stream[i_handle].writeBytes(post);
				output_stream[i_handle].flush();
			}
			else
			{
				output_stream[i_handle].writeBytes(request);
				output_stream[i_handle].writeBytes("\n");
				output_stream[i_handle].flush();
			}
		}
		catch (IOException e)
		{
			error_message = "<> Error: I/O Problem: " + "SendRequest: " + e + ": Make sure Java service is running";
		}

		return error_message;
	}

	//
	// Read a line from the server
	//
	protected int ReadLine(int r_handle)
	{
		String raw_string = new String();
		char [] char_array = new char [32768];
		char temp_char;
		int return_value, bytes_read;
		int i_handle = r_handle;
		boolean end_of_data = false;

		boolean read_mode = false; // POST
		int emergency_stop = 0;

		while (true)
		{
			// hardcode for POST
			if (mode > 8 && RowCount[i_handle] == 0)
			{
				if (raw_string.regionMatches(0, "<BODY>", 0, 6))
					read_mode = true;
			}
			else
				read_mode = true; // termination check for non-POST

			DataLine[i_handle].setLength(0);
			ErrorLine[i_handle].setLength(0);
			return_value = 1;
			TypeLine[i_handle] = 0;
			bytes_read = 0;

			while (true)
			{
				try
				{
   					int temp_byte = input_stream[i_handle].readUnsignedByte();
					if (temp_byte < 0)
					{
						end_of_data = true;
   						break;
					}
       				temp_char = (char)temp_byte; // convert to 16-bit UNICODE
					// store character unless it is a newline
					if (temp_char != '\n')
						char_array[bytes_read++] = temp_char;
					if (temp_char == '\n' || bytes_read >= 32767)
						break;
				}
				catch (IOException e)
				{
					ErrorLine[i_handle].append("<> Error: I/O Problem: ReadUnsignedByte: ");
					ErrorLine[i_handle].append(e);
					return_value = 0;
					end_of_data = false;
					break;
				}
			}

			char_array[bytes_read] = 0;

			raw_string = new String(char_array, 0, bytes_read);

			emergency_stop++;
			if (emergency_stop > 100)
				end_of_data = true;

			if (return_value == 0)
			{
				if (raw_string == null || raw_string == "")
					end_of_data = false;
			}

			if (read_mode || end_of_data)
				;
			else
				continue;

			if (return_value == 0)
			{
				if (raw_string == null || raw_string.equals(""))
					return return_value;
			}

			ErrorLine[i_handle].setLength(0);

			if (raw_string == null || raw_string.equals(""))
			{
				ErrorLine[i_handle].append("<> Error: I/O Problem: Read: No data read from network");
				return_value = 0;
			}
			else
			{
				if (raw_string.equals("\u0002\u0002")) // EOF
				{
					if (mode > 8)
					{
						int a;
						while (true)
						{
							try
							{
								a = input_stream[i_handle].readUnsignedByte();
   								if (a == -1)
									break;
							}
							catch (IOException e)
							{
								a = -1;
								break;
							}
						}
					}
					return_value = 0;
					RowCount[i_handle] = 0;
				}
				else
				{
					RowCount[i_handle]++;

					DataLine[i_handle].append(raw_string);

					if (RowCount[i_handle] == 1 && raw_string.indexOf(2) == 0)
					{
						ExtractTypes(i_handle);
						TypeLine[i_handle] = 1;
					}
					else
						ExtractData(i_handle);
				}
			}

			return return_value;
		}
	}

	protected int ExtractTypes(int r_handle)
	{
		int r_handle_internal = r_handle;
		String temp_string = new String(DataLine[r_handle_internal]);
		int max_length = temp_string.length();
		int start_index, end_index;
		int separator = 1;

		if (max_length > 1)
			temp_string = temp_string.substring(1, max_length);

		TypedData[r_handle_internal] = 0;
		start_index = 0;
		while(true)
		{
			if (TypedData[r_handle_internal] >= TypeArray[r_handle_internal].length - 2)
				break;

			end_index = temp_string.indexOf(separator,start_index);
			if (end_index < 0)
				break;

			TypedData[r_handle_internal]++;

			TypeArray[r_handle_internal][TypedData[r_handle_internal]] = temp_string.substring(start_index, end_index);

			start_index = end_index + 1;
		}

		if (TypedData[r_handle_internal] == 0)
		{
			TypedData[r_handle_internal]++;
			TypeArray[r_handle_internal][TypedData[r_handle_internal]] = temp_string;
		}
		else
		{
			TypedData[r_handle_internal]++;
			TypeArray[r_handle_internal][TypedData[r_handle_internal]] = temp_string.substring(start_index);
		}

		return 1;
	}

	protected int ExtractData(int r_handle)
	{
		int r_handle_internal = r_handle;
		String temp_string = new String(DataLine[r_handle_internal]);
		int number_of_data = 0;
		int start_index = 0;
		int end_index;
		int separator = 1;

		while(true)
		{
			if (number_of_data >= DataArray[r_handle_internal].length - 2)
				break;
			end_index = temp_string.indexOf(separator, start_index);
			if (end_index < 0)
				break;
			number_of_data++;
			DataArray[r_handle_internal][number_of_data] = temp_string.substring(start_index, end_index);
			start_index = end_index + 1;
		}

		if (number_of_data == 0)
		{
			number_of_data++;
			DataArray[r_handle_internal][number_of_data] = temp_string;
		}
		else
		{
			number_of_data++;
			DataArray[r_handle_internal][number_of_data] = temp_string.substring(start_index);
		}

		return 1;
	}

	private String ConvertToASCII(String an_input_string)
	{
		String temp_string;

		if (character_encoding.equals("8859_1"))
			return an_input_string;

		temp_string = StringConversion(an_input_string, character_encoding, "8859_1");

		return temp_string;
	}

	private String ConvertFromASCII(String an_input_string)
	{
		String temp_string;

		if (character_encoding.equals("8859_1"))
			return an_input_string;

		temp_string = StringConversion(an_input_string, "8859_1", character_encoding);

		return temp_string;
	}

	private String StringConversion(String an_input_string, String from_encoding, String to_encoding)
	{
		String temp_string = "";
		
		try
		{
			byte [] byte_buffer;
			byte_buffer = an_input_string.getBytes(from_encoding);
			temp_string = new String(byte_buffer, to_encoding);
		}
		catch (Exception anException)
		{
			temp_string = an_input_string;
		}

		return temp_string;
	}

    /**
	 * Aggregate methods - aggregates user defined parameters into delimeter string 
	*/

	public String Aggregate_1(String parameter1)
	{
        return parameter1;
	}

	public String Aggregate_2(String parameter1, String parameter2)
	{
		String s = parameter1 + "\u0001" + parameter2;
        	return s;
	}

	public String Aggregate_3(String parameter1, String parameter2, String parameter3)
	{
        	String s = parameter1 + "\u0001" + parameter2;
        	s += "\u0001" + parameter3;
        	return s;
	}

	public String Aggregate_4(String parameter1, String parameter2, String parameter3, String parameter4)
	{
        	String s = parameter1 + "\u0001" + parameter2;
        	s += "\u0001" + parameter3 + "\u0001" + parameter4;
        	return s;
	}

	public String Aggregate_5(String parameter1, String parameter2, String parameter3, String parameter4, String parameter5)
	{
        	String s = parameter1 + "\u0001" + parameter2;
        	s += "\u0001" + parameter3 + "\u0001" + parameter4;
        	s += "\u0001" + parameter5;
        	return s;
	}

	public String Aggregate_6(String parameter1, String parameter2, String parameter3, String parameter4, String parameter5,
									String parameter6)
	{
        	String s = parameter1 + "\u0001" + parameter2;
        	s += "\u0001" + parameter3 + "\u0001" + parameter4;
        	s += "\u0001" + parameter5 + "\u0001" + parameter6;
        	return s;
	}

	public String Aggregate_7(String parameter1, String parameter2, String parameter3, String parameter4, String parameter5,
									String parameter6, String parameter7)
	{
        	String s = parameter1 + "\u0001" + parameter2;
        	s += "\u0001" + parameter3 + "\u0001" + parameter4;
        	s += "\u0001" + parameter5 + "\u0001" + parameter6;
        	s += "\u0001" + parameter7;
        	return s;
	}
}
