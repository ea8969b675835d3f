# Stand-in for the key management server (a KMIP server we can't have): PyKMIP's server (Debian python3-pykmip)
# with what it lacks for the program's calls. PyKMIP does the TLS, the KMIP encoding and its operations; this
# module adds the program's vendor attributes (x-ProductID, x-BackupDate, x-KEKUID, ...), text strings of one
# instance each, kept in a table of PyKMIP's own database: set by Register, Create and Add Attribute (an
# operation PyKMIP lacks), read by Get Attributes and Get Attribute List, removed by Delete Attribute (also read
# as the program sends it) and Destroy, and matched by Locate.
#   key_server.py <config file> <log file>
import sys

import sqlalchemy

from kmip.core import attributes, enums, exceptions, objects, primitives, utils
from kmip.core.factories.payloads.request import RequestPayloadFactory
from kmip.core.messages import payloads
from kmip.pie import sqltypes
from kmip.services.server import engine, policy, server


def is_vendor(name):
    return name.startswith('x-')


class VendorAttribute(sqltypes.Base):
    """A vendor attribute of a managed object."""
    __tablename__ = 'vendor_attributes'
    unique_identifier = sqlalchemy.Column(sqlalchemy.String, primary_key=True)
    name = sqlalchemy.Column(sqlalchemy.String, primary_key=True)
    value = sqlalchemy.Column(sqlalchemy.String)


class VendorAttributePolicy(policy.AttributePolicy):
    """PyKMIP's attribute rules; a vendor attribute follows the Custom Attribute's, with one instance."""

    def _rule(self, name):
        return 'Custom Attribute' if is_vendor(name) else name

    def is_attribute_supported(self, attribute):
        return super().is_attribute_supported(self._rule(attribute))

    def is_attribute_deprecated(self, attribute):
        return super().is_attribute_deprecated(self._rule(attribute))

    def is_attribute_deletable_by_client(self, attribute):
        return super().is_attribute_deletable_by_client(self._rule(attribute))

    def is_attribute_applicable_to_object_type(self, attribute, object_type):
        return super().is_attribute_applicable_to_object_type(self._rule(attribute), object_type)

    def is_attribute_multivalued(self, attribute):
        return not is_vendor(attribute) and super().is_attribute_multivalued(attribute)


class AddAttributeRequestPayload(payloads.base.RequestPayload):
    """Add Attribute request (KMIP 1.x): Unique Identifier, Attribute."""

    def read(self, input_buffer, kmip_version=enums.KMIPVersion.KMIP_1_0):
        super().read(input_buffer, kmip_version=kmip_version)
        local_buffer = utils.BytearrayStream(input_buffer.read(self.length))
        self.unique_identifier = None
        if self.is_tag_next(enums.Tags.UNIQUE_IDENTIFIER, local_buffer):
            self.unique_identifier = primitives.TextString(tag=enums.Tags.UNIQUE_IDENTIFIER)
            self.unique_identifier.read(local_buffer, kmip_version=kmip_version)
        # as sent, for the response: PyKMIP writes a text string read from the wire whose length is a multiple of 8
        # with 8 bytes of padding too many
        self.attribute_bytes = bytes(local_buffer.buffer)
        self.attribute = objects.Attribute()
        self.attribute.read(local_buffer, kmip_version=kmip_version)
        self.is_oversized(local_buffer)


class AddAttributeResponsePayload(payloads.base.ResponsePayload):
    """Add Attribute response (KMIP 1.x): Unique Identifier, Attribute (its encoding as the request gave it)."""

    def __init__(self, unique_identifier, attribute_bytes):
        super().__init__()
        self.unique_identifier = unique_identifier
        self.attribute_bytes = attribute_bytes

    def write(self, output_buffer, kmip_version=enums.KMIPVersion.KMIP_1_0):
        local_buffer = utils.BytearrayStream()
        primitives.TextString(self.unique_identifier, enums.Tags.UNIQUE_IDENTIFIER).write(
            local_buffer, kmip_version=kmip_version)
        local_buffer.write(self.attribute_bytes)
        self.length = local_buffer.length()
        super().write(output_buffer, kmip_version=kmip_version)
        output_buffer.write(local_buffer.buffer)


class DeleteAttributeRequestPayload(payloads.DeleteAttributeRequestPayload):
    """PyKMIP's Delete Attribute request; the program sends the attribute name and index in an Attribute."""

    def read(self, input_buffer, kmip_version=enums.KMIPVersion.KMIP_1_0):
        payloads.base.RequestPayload.read(self, input_buffer, kmip_version=kmip_version)
        local_buffer = utils.BytearrayStream(input_buffer.read(self.length))
        self._unique_identifier = None
        if self.is_tag_next(enums.Tags.UNIQUE_IDENTIFIER, local_buffer):
            self._unique_identifier = primitives.TextString(tag=enums.Tags.UNIQUE_IDENTIFIER)
            self._unique_identifier.read(local_buffer, kmip_version=kmip_version)
        if self.is_tag_next(enums.Tags.ATTRIBUTE, local_buffer):
            attribute = primitives.Struct(enums.Tags.ATTRIBUTE)
            attribute.read(local_buffer, kmip_version=kmip_version)
            local_buffer = utils.BytearrayStream(local_buffer.read(attribute.length))
        self._attribute_name = primitives.TextString(tag=enums.Tags.ATTRIBUTE_NAME)
        self._attribute_name.read(local_buffer, kmip_version=kmip_version)
        self._attribute_index = None
        if self.is_tag_next(enums.Tags.ATTRIBUTE_INDEX, local_buffer):
            self._attribute_index = primitives.Integer(tag=enums.Tags.ATTRIBUTE_INDEX)
            self._attribute_index.read(local_buffer, kmip_version=kmip_version)


RequestPayloadFactory._create_add_attribute_payload = lambda self: AddAttributeRequestPayload()
RequestPayloadFactory._create_delete_attribute_payload = lambda self: DeleteAttributeRequestPayload()


class VendorAttributeEngine(engine.KmipEngine):
    """PyKMIP's engine keeping the vendor attributes of its objects."""

    def _set_protocol_version(self, protocol_version):
        super()._set_protocol_version(protocol_version)
        self._attribute_policy = VendorAttributePolicy(self._protocol_version)

    def _vendor_attributes(self, uid):
        return self._data_session.query(VendorAttribute).filter(VendorAttribute.unique_identifier == str(uid))

    def _set_attribute_on_managed_object(self, managed_object, attribute):
        if not is_vendor(attribute[0]):
            return super()._set_attribute_on_managed_object(managed_object, attribute)
        # kept once the object has its identifier (_store_new_attributes)
        self._new_attributes[attribute[0]] = attribute[1].value

    def _store_new_attributes(self, uid):
        for name, value in self._new_attributes.items():
            self._data_session.add(VendorAttribute(unique_identifier=str(uid), name=name, value=value))
        self._data_session.commit()

    def _get_attributes_from_managed_object(self, managed_object, attr_names):
        found = super()._get_attributes_from_managed_object(managed_object, attr_names)
        for row in self._vendor_attributes(managed_object.unique_identifier):
            if not attr_names or row.name in attr_names:
                found.append(objects.Attribute(objects.Attribute.AttributeName(row.name),
                                               attribute_value=attributes.CustomAttribute(row.value)))
        return found

    def _delete_attribute_from_managed_object(self, managed_object, attribute):
        if not is_vendor(attribute[0]):
            return super()._delete_attribute_from_managed_object(managed_object, attribute)
        rows = self._vendor_attributes(managed_object.unique_identifier).filter(VendorAttribute.name == attribute[0])
        if rows.count() == 0:
            raise exceptions.ItemNotFound("Could not locate the {0} attribute.".format(attribute[0]))
        rows.delete()

    def _process_operation(self, operation, payload):
        self._new_attributes = {}
        if operation == enums.Operation.ADD_ATTRIBUTE:
            return self._process_add_attribute(payload)
        response = super()._process_operation(operation, payload)
        if operation in (enums.Operation.CREATE, enums.Operation.REGISTER):
            self._store_new_attributes(response.unique_identifier)
        elif operation == enums.Operation.DESTROY:
            self._vendor_attributes(response.unique_identifier.value).delete()
            self._data_session.commit()
        return response

    def _process_add_attribute(self, payload):
        self._logger.info("Processing operation: AddAttribute")
        uid = payload.unique_identifier.value if payload.unique_identifier else self._id_placeholder
        managed_object = self._get_object_with_access_controls(uid, enums.Operation.ADD_ATTRIBUTE)
        name = payload.attribute.attribute_name.value
        value = payload.attribute.attribute_value
        if not self._attribute_policy.is_attribute_supported(name):
            raise exceptions.InvalidField("The {0} attribute is unsupported.".format(name))
        if self._attribute_policy.is_attribute_multivalued(name):
            value = [value]
        elif self._get_attributes_from_managed_object(managed_object, [name]):
            raise exceptions.IndexOutOfBounds("Cannot set multiple instances of the {0} attribute.".format(name))
        self._set_attributes_on_managed_object(managed_object, {name: value})
        self._store_new_attributes(uid)
        return AddAttributeResponsePayload(uid, payload.attribute_bytes)

    def _process_locate(self, payload):
        wanted = [(a.attribute_name.value, a.attribute_value.value) for a in payload.attributes
                  if is_vendor(a.attribute_name.value)]
        payload.attributes = [a for a in payload.attributes if not is_vendor(a.attribute_name.value)]
        offset, maximum = payload.offset_items or 0, payload.maximum_items
        payload.offset_items = payload.maximum_items = None
        response = super()._process_locate(payload)
        found = [uid for uid in response.unique_identifiers
                 if all(self._vendor_attributes(uid).filter(VendorAttribute.name == name,
                                                            VendorAttribute.value == value).count()
                        for name, value in wanted)]
        response.unique_identifiers = found[offset:None if maximum is None else offset + maximum]
        return response


if __name__ == '__main__':
    server.engine.KmipEngine = VendorAttributeEngine
    sys.argv = ['key_server', '-f', sys.argv[1], '-l', sys.argv[2]]
    server.main()
