package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


/**
 * 
 * Clase EncuestaResponseToDtoMapper_Factory
 * 
 *
 */
public final class EncuestaResponseToDtoMapper_Factory implements Provider {
	/**
	 * Returns a new mapper on every call; create() always returns the single factory from
	 * InstanceHolder.
	 */
	@Override
	public EncuestaResponseToDtoMapper get() {
		return newInstance();
	}

	/**
	 * 
	 * Método que devuelve la instancia de la fábrica
	 * 
	 * @return
	 */
	public static EncuestaResponseToDtoMapper_Factory create() {
		return InstanceHolder.getInstance();
	}

	/**
	 * 
	 * Método que crea una nueva instancia
	 * 
	 * @return
	 */
	public static EncuestaResponseToDtoMapper newInstance() {
		return new EncuestaResponseToDtoMapper();
	}

	/**
	 * 
	 * Clase InstanceHolder
	 * 
	 *
	 */
	private static final class InstanceHolder {
		
		/** Campo INSTANCE */
		private static final EncuestaResponseToDtoMapper_Factory INSTANCE = new EncuestaResponseToDtoMapper_Factory();

		/**
		 * 
		 * Método que devuelve una instancia
		 * 
		 * @return
		 */
		static EncuestaResponseToDtoMapper_Factory getInstance() {
			return INSTANCE;
		}
	}
}
