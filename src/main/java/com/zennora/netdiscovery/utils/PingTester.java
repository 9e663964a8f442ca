/*
 * Runs one system ping to a host and stores its exit code and output, so getExitValue and
 * getOsType report on the latest call.
 */
package com.zennora.netdiscovery.utils;

import com.zennora.netdiscovery.consts.OS_TYPE;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PingTester {
	
	private int exitValue  = 0;
	
	private StringBuffer sb = new StringBuffer();
	
	public void ping(String ip) throws Exception{
		
		// "-c 1" sends a single echo request.
		Process runtimeProc = Runtime.getRuntime().exec(new String[]{"ping", "-c", "1", ip});
		
		InputStream inputStream = runtimeProc.getInputStream(); 
		
		BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream)); 
		
		// Drops output from the previous call.
		sb.delete(0, sb.length());
		
		try {
			String line;
			while((line = reader.readLine()) != null)
			{
				sb.append(line).append("\n");
			}

			// Waiting only after stdout is drained keeps the process from blocking on a full pipe.
			exitValue = runtimeProc.waitFor();
		} finally {
			reader.close();
			runtimeProc.getErrorStream().close();
			runtimeProc.getOutputStream().close();
		}
	}
	
	
	public int getExitValue(){
		return exitValue;
	}
	
	public OS_TYPE getOsType(){
		
		// Guesses the OS from the "ttl=" value in the last ping output
		try{
			if(sb.length() < 4){
				return OS_TYPE.UNKNOWN;
			}
			
			String afterTtl = sb.toString().substring(sb.toString().indexOf("ttl=") + 4);
			
			// The TTL runs from after "ttl=" to the next space, e.g. "ttl=128 time=1 ms" gives
			// "128", which maps to WINDOWS.
			String ttl = afterTtl.substring(0, afterTtl.indexOf(" "));
			
			if("64".equals(ttl)){
				return OS_TYPE.UNKNOWN;
			} else if("128".equals(ttl) || "32".equals(ttl)){
				return OS_TYPE.WINDOWS;
			} else if("256".equals(ttl)){
				return OS_TYPE.UNKNOWN;
			}
			
		}catch(Exception e){
			// Parsing failures are logged and fall through to UNKNOWN.
			LogUtils.error("PingTester getOsType exception", e); 
		}
		
		return OS_TYPE.UNKNOWN;
	}
}
