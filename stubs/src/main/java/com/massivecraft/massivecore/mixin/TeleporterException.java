// Stand-in for MassiveCore's TeleporterException (MassiveCore): a teleport that could not be done.
package com.massivecraft.massivecore.mixin;

import com.massivecraft.massivecore.MassiveException;

public class TeleporterException extends MassiveException {
}
