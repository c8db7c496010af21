/*
 * Singleton integration created with the name "WorldGuard" whose activate and deactivate calls are
 * passed straight to the EngineWorldGuard singleton, so that engine is switched on and off
 * together with this integration.
 */
package com.massivecraft.factions.integration.worldguard;

import com.massivecraft.massivecore.integration.IntegrationAbstract;

public class IntegrationWorldGuard extends IntegrationAbstract
{

	// -------------------------------------------- //
	// INSTANCE & CONSTRUCT
	// -------------------------------------------- //

	private static IntegrationWorldGuard i = new IntegrationWorldGuard();
	public static IntegrationWorldGuard get() { return i; }
	/**
	 * Private so that get() always returns the one instance created when the class loads.
	 */
	private IntegrationWorldGuard()
	{
		super(
				"WorldGuard"
		);
	}
	
	// -------------------------------------------- //
	// IMPLEMENTATION
	// -------------------------------------------- //
	
	@Override
	public void activate()
	{
		EngineWorldGuard.get().activate();
	}
	
	@Override
	public void deactivate()
	{
		EngineWorldGuard.get().deactivate();
	}

}
