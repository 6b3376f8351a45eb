/*
 * Stand-in for com.google.protobuf.nano.DescriptorProtos, which the served protobuf-javanano 3.1.0
 * runtime does not ship. Written from its only caller, google/protobuf/nano/ObjectivecDescriptor
 * (an Extension<DescriptorProtos.FileOptions, ...>): FileOptions is a real ExtendableMessageNano
 * with no fields of its own, so every field it reads, extensions included, is kept as unknown
 * field data and written back unchanged.
 */
package com.google.protobuf.nano;

import java.io.IOException;

public final class DescriptorProtos {

    private DescriptorProtos() {
    }

    public static final class FileOptions extends ExtendableMessageNano<FileOptions> {

        public FileOptions() {
            unknownFieldData = null;
            cachedSize = -1;
        }

        @Override
        public FileOptions mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0 || !storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
