/*
 * Supplies ConsultaCambioPlanResponseDtoMapper objects through the javax.inject Provider
 * interface. get and newInstance build a new mapper on every call, while create returns one shared
 * factory kept in a nested holder class.
 */
package com.quadevio.data.bean.mapper;

import javax.inject.Provider;


/**
 * 
 * Clase ConsultaCambioPlanResponseDtoMapper_Factory
 * 
 *
 */
public final class ConsultaCambioPlanResponseDtoMapper_Factory implements Provider {
    @Override
    public ConsultaCambioPlanResponseDtoMapper get() {
      return newInstance();
    }

    /**
	 * 
	 * Metodo create
	 *
	 * @return
	 */
    public static ConsultaCambioPlanResponseDtoMapper_Factory create() {
      return InstanceHolder.getInstance();
    }

    /**
	 * 
	 * Metodo newInstance
	 *
	 * @return
	 */
    public static ConsultaCambioPlanResponseDtoMapper newInstance() {
      return new ConsultaCambioPlanResponseDtoMapper();
    }

    /**
     * 
     * Clase InstanceHolder
     * 
     *
     */
    private static final class InstanceHolder{

      /**
       * Built when InstanceHolder is first initialized, which the JVM does once and thread-safely,
       * on the first call to create.
       */
      private static final ConsultaCambioPlanResponseDtoMapper_Factory INSTANCE = new ConsultaCambioPlanResponseDtoMapper_Factory();

      /**
       * 
       * Metodo getInstance
       *
       * @return
       */
      static ConsultaCambioPlanResponseDtoMapper_Factory getInstance() {
        return INSTANCE;
      }
    }
}
