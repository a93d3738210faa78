/*
 * Exposes EnviaCambioPlanResponseDtoMapper through the javax.inject Provider interface. get
 * delegates to newInstance, which makes a new mapper every time, while create returns the one
 * factory held by InstanceHolder.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


/**
 * 
 * Clase EnviaCambioPlanResponseDtoMapper_Factory
 * 
 *
 */
public final class EnviaCambioPlanResponseDtoMapper_Factory implements Provider {
    @Override
    public EnviaCambioPlanResponseDtoMapper get() {
      return newInstance();
    }

    /**
	 * 
	 * Metodo create
	 *
	 * @return
	 */
    public static EnviaCambioPlanResponseDtoMapper_Factory create() {
      // The nested class is initialized on this first call, so the factory singleton is created
      // lazily and only once.
      return InstanceHolder.getInstance();
    }

    /**
	 * 
	 * Metodo newInstance
	 *
	 * @return
	 */
    public static EnviaCambioPlanResponseDtoMapper newInstance() {
      return new EnviaCambioPlanResponseDtoMapper();
    }

    /**
     * 
     * Clase InstanceHolder
     * 
     *
     */
    private static final class InstanceHolder{

      /** Campo INSTANCE */
      private static final EnviaCambioPlanResponseDtoMapper_Factory INSTANCE = new EnviaCambioPlanResponseDtoMapper_Factory();

      /**
       * 
       * Metodo getInstance
       *
       * @return
       */
      static EnviaCambioPlanResponseDtoMapper_Factory getInstance() {
        return INSTANCE;
      }
    }
}
