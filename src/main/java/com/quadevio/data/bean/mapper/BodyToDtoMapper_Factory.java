package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


/**
 * 
 * Clase BodyToDtoMapper_Factory
 * 
 *
 */
public final class BodyToDtoMapper_Factory implements Provider {
	/**
	 * Builds a new BodyToDtoMapper on every call, while create() always returns the single factory
	 * that InstanceHolder creates on first use.
	 */
	@Override
	public BodyToDtoMapper get() {
		return newInstance();
	}

	/**
	 * 
	 * Método que devuelve la instancia de la fábrica
	 * 
	 * @return
	 */
	public static BodyToDtoMapper_Factory create() {
		return InstanceHolder.getInstance();
	}

	/**
	 * 
	 * Método que devuelve una nueva instancia
	 * 
	 * @return
	 */
	public static BodyToDtoMapper newInstance() {
		return new BodyToDtoMapper();
	}

	/**
	 * 
	 * Clase InstanceHolder
	 * 
	 *
	 */
	private static final class InstanceHolder {
		/** Campo INSTANCE */
		private static final BodyToDtoMapper_Factory INSTANCE = new BodyToDtoMapper_Factory();

		/**
		 * 
		 * Método que devuelve la instancia
		 * 
		 * @return
		 */
		static BodyToDtoMapper_Factory getInstance() {
			return INSTANCE;
		}
	}
}
