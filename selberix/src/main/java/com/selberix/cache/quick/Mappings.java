package com.selberix.cache.quick;

/**
 *    contains static codes for collection, stream, class kinds and load states
 */
interface Mappings {
    /**
     * 15 is 0x0F and 240 is 0xF0, the low and high four bits of a byte.
     */
    int COLLECTION = 15;
    int TYPE_ARRAY = 1;
    int TYPE_LIST = 8;
    int TYPE_RELATIONSHIP = 16;
    int TYPE_PC_RELATIONSHIP = 24;
    int TYPE_OM_RELATIONSHIP = 20;

    int STREAM = 240;
    int TYPE_C_STREAM = 16;
    int TYPE_B_STREAM = 128;

    /**
     * Class kinds and load states use their own ranges, 1101-1103 and 7501-7503, apart from the
     * collection codes.
     */
    int DATATYPE = 1101;
    int PERSISTENT = 1102;
    int SERIAL = 1103;
    int LOADED_SQL = 7501;
    int LOADED_QUICK = 7502;
    int NEWLY_CREATED = 7503;
}
