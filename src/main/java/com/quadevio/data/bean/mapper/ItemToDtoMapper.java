/*
 * Converts service-detail item DTOs into Item domain objects, one at a time or as a list; the list
 * helper calls the single-item mapper for each element in order.
 */
package com.quadevio.data.bean.mapper;

import com.quadevio.data.bean.obtenerdetalleservicios.ItemDto;
import com.quadevio.domain.bean.Item;

import java.util.ArrayList;
import java.util.List;

public class ItemToDtoMapper {


    /**
     * Copies nine display fields unchanged; a null input gives an Item with none of them set.
     */
    public static Item transformItem(ItemDto item){
        Item itemObject = new Item();

        if(item != null){
            itemObject.setDescripcion(item.getDescripcion());
            itemObject.setTitulo(item.getTitulo());
            itemObject.setValor(item.getValor());
            itemObject.setNombre(item.getNombre());
            itemObject.setTotal(item.getTotal());
            itemObject.setDetalle(item.getDetalle());
            itemObject.setImagenTitulo(item.getImagenTitulo());
            itemObject.setTooltip(item.getTooltip());
            itemObject.setVence(item.getVence());
        }

        return itemObject;
    }

    public static List<Item> transformItemList(List<ItemDto> itemDtoList){

        List<Item> itemList = new ArrayList<>();

        // Null or empty input gives an empty list, never null. A null element inside a non-empty
        // list becomes an empty Item rather than being dropped, so the output always has the
        // input's length.
        if(itemDtoList == null || itemDtoList.isEmpty()){
            itemList.clear();
        }else {
            for (ItemDto itemDto : itemDtoList) {
                itemList.add(transformItem(itemDto));
            }
        }

        return itemList;

    }
}
