// Stand-in for MassiveCore's MassiveException (MassiveCore): an error whose message lines go to the command sender.
package com.massivecraft.massivecore;

import com.massivecraft.massivecore.util.Txt;

public class MassiveException extends Exception {
	private String msg = "";

	public MassiveException addMsg(String line) {
		msg = msg.isEmpty() ? Txt.parse(line) : msg + "\n" + Txt.parse(line);
		return this;
	}

	@Override
	public String getMessage() {
		return msg;
	}
}
